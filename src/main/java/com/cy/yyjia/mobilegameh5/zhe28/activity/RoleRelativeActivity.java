/*
 * Shows a small menu screen with two entries and a close control, binding its click handler with
 * ButterKnife once the content view is set. Each entry opens another screen without closing this
 * one; only the close control finishes it.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;

public class RoleRelativeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_role_relative);
        // Binding must come after `setContentView`, because the click ids are looked up in that
        // layout.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.role_transaction, R.id.integral_relative, R.id.close_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.role_transaction:
                // This screen is not finished here, so Back from the opened screen returns to this
                // menu.
                JumpUtils.Jump2OtherActivity(this, SubsidiaryTransactionActivity.class);
                break;
            case R.id.integral_relative:
                JumpUtils.Jump2OtherActivity(this, WelfareShopActivity.class);
                break;
            case R.id.close_ll:
                finish();
                break;
        }
    }
}
