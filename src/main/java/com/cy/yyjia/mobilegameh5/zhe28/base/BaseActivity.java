package com.cy.yyjia.mobilegameh5.zhe28.base;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's screens: sets the layout from getLayoutId(), binds its views with ButterKnife and
 * colours the status bar.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Activity mActivity;
    private Unbinder unbinder;
    private int statusBarColor;
    /**
     * Set once the content view and bindings exist; until then setStatusBarColor only stores the
     * colour.
     */
    private boolean created;

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        created = true;
        // 0 means no colour was asked for, so the status bar keeps the theme's look.
        if (statusBarColor != 0) {
            applyStatusBarColor();
        }
    }

    /**
     * Colours the status bar; a call made before super.onCreate takes effect once the content view
     * is set.
     */
    protected void setStatusBarColor(int colorRes) {
        statusBarColor = colorRes;
        if (created) {
            applyStatusBarColor();
        }
    }

    private void applyStatusBarColor() {
        ImmersionBar.with(this)
                .statusBarColor(statusBarColor)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    /** Dark status bar icons for a light background when dark is true, light icons otherwise. */
    protected void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        // The light-status-bar flag exists from API 23 (M); on older versions this method changes
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // Reads the current flags so only the light-status-bar bit changes and the others are
            // kept.
            int flags = decor.getSystemUiVisibility();
            if (dark) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when onCreate did not get as far as binding.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
