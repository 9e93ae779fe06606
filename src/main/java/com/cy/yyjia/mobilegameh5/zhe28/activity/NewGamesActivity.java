/*
 * Shows a title bar with a back button and puts one NewGameFragment into the fragment container
 * below it.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.zhe28.fragment.NewGameFragment;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;

/**
 * The new games screen: the released games grouped by day (NewGameFragment) under a title bar.
 */
public class NewGamesActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_title_container;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.new_game);
        // The back icon closes the screen through JumpUtils.finish.
        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.finish(mActivity);
            }
        });
        // The fragment is added only on first creation. After the activity is recreated, the
        // fragment manager restores the earlier fragment, and a new replace would discard it along
        // with its restored state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new NewGameFragment())
                    .commit();
        }
    }
}
