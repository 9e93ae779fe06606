/*
 * Loads the site help data with HttpModel.getAgreement and shows its SITE_HELP_PURCHASE_SUBSIDIARY
 * entry as HTML in tv_content; the back arrow closes the screen.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.zhe28.constants.Constants;
import com.cy.yyjia.mobilegameh5.zhe28.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.zhe28.model.HttpModel;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;

/**
 * 交易须知: the site help text on buying and selling sub-accounts (ac=sitehelp, purchaseSubsidiary).
 */
public class TradeNoteActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trade_note;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.trade_note);
        findViewById(R.id.iv_left).setOnClickListener(v -> JumpUtils.finish(mActivity));
        // Declared final so the callback can write into it when the response arrives.
        final TextView content = findViewById(R.id.tv_content);
        HttpModel.getAgreement(mActivity, new CodeDataResult() {
            @Override
            public void onSuccess(String data) {
                String note = JsonUtils.getObjectJson(data, Constants.SITE_HELP_PURCHASE_SUBSIDIARY);
                // A missing or empty entry leaves the text view as the layout set it, and a failed
                // request is ignored in the same way.
                if (!TextUtils.isEmpty(note)) {
                    // Html.fromHtml renders the entry's markup as styled text rather than showing
                    // the raw tags.
                    content.setText(Html.fromHtml(note));
                }
            }

            @Override
            public void onError(int code, String msg, Exception e) {
            }
        });
    }
}
