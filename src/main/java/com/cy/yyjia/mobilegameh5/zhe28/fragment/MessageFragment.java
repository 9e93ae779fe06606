/*
 * Inflates the fragment_message layout and sets the status bar through ImmersionBar: white bar
 * colour, non-dark font, content fitted to the system windows. gameId comes from the one-argument
 * constructor and is written to the instance state under the key "gameId", then read back in
 * onCreate when a saved state exists.
 */
package com.cy.yyjia.mobilegameh5.zhe28.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.base.BaseImmerseFragment;
import com.gyf.immersionbar.ImmersionBar;

public class MessageFragment extends BaseImmerseFragment {
    /**
     * Defaults to the empty string when the no-arg constructor is used and no state has been
     * saved.
     */
    private String gameId = "";

    /**
     * gameId is set here and kept in the saved instance state, so an instance recreated by the
     * system from its no-arg path gets its id back in onCreate.
     */
    public MessageFragment() {
    }

    public MessageFragment(String gameId) {
        this.gameId = gameId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a fresh creation savedInstanceState is null, so the constructor value or the empty
        // default is kept.
        if (savedInstanceState != null) {
            gameId = savedInstanceState.getString("gameId");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the same key onCreate reads, so the id survives recreation.
        outState.putString("gameId", gameId);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        init();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);

        return view;
    }

    private void init() {


    }

    private void requestData() {

    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .init();

    }

}
