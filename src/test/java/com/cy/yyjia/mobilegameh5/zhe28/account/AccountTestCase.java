package com.cy.yyjia.mobilegameh5.zhe28.account;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cy.yyjia.mobilegameh5.zhe28.AppTestCase;
import com.cy.yyjia.mobilegameh5.zhe28.activity.LoginActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.MainActivity;
import com.cy.yyjia.mobilegameh5.zhe28.fragment.MineFragment;
import com.cy.yyjia.mobilegameh5.zhe28.R;

import org.robolectric.shadows.ShadowToast;

/** The account tests' way in: the app's "me" tab, and the screens its entries open. */
public abstract class AccountTestCase extends AppTestCase {

    /**
     * Set by startAs. Every "me" tab helper reads it, so startAs must run first.
     */
    protected MainActivity main;

    /** The app from its launcher, signed in as userName first (null: logged out). */
    protected MainActivity startAs(String userName) {
        // The sign-in happens before startApp, so the app launches already holding that login.
        if (userName != null) {
            signIn(userName);
        }
        main = startApp();
        return main;
    }

    protected View mineView(int id) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                // The first MineFragment found answers. An id the tab lacks gives null back to the
                // caller.
                return fragment.getView().findViewById(id);
            }
        }
        throw new AssertionError("no me tab");
    }

    protected String mineText(int id) {
        return ((TextView) mineView(id)).getText().toString();
    }

    /** Taps an entry of the "me" tab and follows it to the screen it opens. */
    protected <T extends Activity> T fromMine(int id, Class<T> screen) {
        click(mineView(id));
        return next(main, screen);
    }

    /** The login screen, the way a logged-out user reaches it: the name in the header. */
    protected LoginActivity loginScreen() {
        return fromMine(R.id.tv_name, LoginActivity.class);
    }

    protected static <T extends Activity> T open(Activity from, int id, Class<T> screen) {
        click(from, id);
        return next(from, screen);
    }

    /** Taps, then waits for the toast that answers (a reply's message, or the screen's own check). */
    protected static String tapForToast(Activity activity, int id) {
        // Cleared first, so a toast from an earlier step cannot end the wait.
        ShadowToast.reset();
        click(activity, id);
        waitFor("a toast", () -> ShadowToast.getTextOfLatestToast() != null);
        // Only the latest toast is returned; earlier ones from the same tap are lost.
        return ShadowToast.getTextOfLatestToast();
    }
}
