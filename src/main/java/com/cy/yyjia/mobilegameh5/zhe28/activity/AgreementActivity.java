/*
 * Shows one help page of the site as HTML. onCreate first picks the page key from the intent and
 * sets the title from it. It then fetches every help page in one request and shows only the one
 * stored under that key. A missing or empty key falls back to the user agreement. A failed request
 * leaves the content blank and shows the server's message as a toast.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.zhe28.constants.Constants;
import com.cy.yyjia.mobilegameh5.zhe28.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.zhe28.model.HttpModel;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.ToastUtils;

/**
 * A help page of the site (about us, user agreement, privacy policy, feedback...): the extra
 * "site_help_key" names it; ac=sitehelp sends every page at once, keyed by those names.
 */
public class AgreementActivity extends BaseActivity {

    private TextView tvTitle;
    private TextView tvContent;
    private String key;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.finish(mActivity);
            }
        });
        key = getIntent().getStringExtra("site_help_key");
        // Both an absent extra and an empty string count as no key here.
        if (TextUtils.isEmpty(key)) {
            key = Constants.SITE_HELP_AGREEMENT;
        }
        tvTitle.setText(titleOf(key));
        HttpModel.getAgreement(mActivity, new CodeDataResult() {
            @Override
            public void onSuccess(String data) {
                // Takes this page's HTML out of the whole reply by key. The key is kept in a field
                // so that the callback reads the value chosen in onCreate.
                String page = JsonUtils.getObjectJson(data, key);
                tvContent.setText(Html.fromHtml(page));
            }

            @Override
            public void onError(int code, String msg, Exception e) {
                ToastUtils.showShortToast(mActivity, msg);
            }
        });
    }

    /**
     * Maps a page key to its title resource. Any key not listed, the agreement's own key included,
     * gets the user-agreement title.
     */
    private int titleOf(String key) {
        switch (key) {
            case Constants.SITE_HELP_ABUOUT_US:
                return R.string.about_us;
            case Constants.SITE_HELP_PRIVACYPOLICY:
                return R.string.privacy_policy;
            case Constants.SITE_HELP_FEEDBACK:
                return R.string.feedback;
            case Constants.SITE_HELP_COOPERATION:
                return R.string.cooperation;
            case Constants.SITE_HELP_LINKUS:
                return R.string.link_us;
            case Constants.SITE_HELP_PURCHASE_SUBSIDIARY:
                return R.string.purchase_the_subsidiary;
            default:
                return R.string.user_agreement;
        }
    }
}
