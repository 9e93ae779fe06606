package com.cy.yyjia.mobilegameh5.zhe28.activity;

import com.cy.yyjia.mobilegameh5.zhe28.R;

/**
 * 我的钱包: the same wallet page as RechargeActivity, under its own title.
 */
public class MyWalletActivity extends RechargeActivity {

    /**
     * Only the title is overridden. The page and its parameters stay RechargeActivity's.
     */
    @Override
    protected int getPageTitle() {
        return R.string.wallet_title;
    }
}
