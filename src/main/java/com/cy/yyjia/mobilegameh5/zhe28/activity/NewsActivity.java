/*
 * Hosts one NewsFragment in a fragment container, under a white status bar.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.os.Bundle;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.zhe28.fragment.NewsFragment;

/**
 * The news screen: the news tabs of NewsFragment on their own screen.
 */
public class NewsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment_container;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        // The fragment is added only on first creation, so a recreated activity keeps the restored
        // fragment instead of replacing it with a new one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new NewsFragment())
                    .commit();
        }
    }
}
