package com.cy.yyjia.mobilegameh5.zhe28.activity;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.constants.HttpConstants;

/**
 * 支付: the server's checkout page for buying a sub-account. The "pay" extra is the "params=" body
 * of the sellaccount order (HttpModel.getPayParams), posted as it is.
 */
public class PayActivity extends RechargeActivity {

    @Override
    protected int getPageTitle() {
        return R.string.pay_title;
    }

    @Override
    protected String getPageUrl() {
        return HttpConstants.URL_GET_SALE_SUBSIDIARY;
    }

    @Override
    protected String getPageParams() {
        // Null when the intent has no "pay" extra. The string is neither checked nor encoded here.
        return getIntent().getStringExtra("pay");
    }
}
