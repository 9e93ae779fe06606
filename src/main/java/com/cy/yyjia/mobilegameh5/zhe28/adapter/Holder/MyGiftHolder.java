/*
 * Binds a claimed GiftInfo into a row with the game icon, gift name and code. The copy button puts
 * the code on the clipboard. A tap elsewhere on the row opens GiftDetailActivity with the gift's
 * id under "gift_id".
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.activity.GiftDetailActivity;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolderImpl;
import com.cy.yyjia.mobilegameh5.zhe28.bean.GiftInfo;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.ToastUtils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.glideconfig.GlideTool;

/**
 * Row of "my gifts": a gift the user claimed, with its code and a button that copies it; a tap on
 * the row opens the gift's detail page.
 */
public class MyGiftHolder extends IViewHolderImpl<GiftInfo> {

    private ImageView ivIcon;
    private TextView tvName;
    private TextView tvCode;
    private Button btnCopy;

    @Override
    public void initView() {
        ivIcon = findById(R.id.iv_icon);
        tvName = findById(R.id.tv_name);
        tvCode = findById(R.id.tv_code);
        btnCopy = findById(R.id.btn_copy);
    }

    @Override
    public void onBind(final GiftInfo data, int position) {
        GlideTool.getInstance().loadImage(getContext(), data.getGameIcon(), ivIcon, 16);
        tvName.setText(data.getName());
        tvCode.setText(data.getCode());
        // The listener is replaced on every bind and captures this bind's data, so a recycled row
        // copies the code it currently shows.
        btnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // The clipboard takes the code as plain text under the label "Label", and a toast
                // then confirms the copy.
                cm.setPrimaryClip(ClipData.newPlainText("Label", data.getCode()));
                ToastUtils.showShortToast(getContext(), "复制成功");
            }
        });
    }

    @Override
    public void onClick(GiftInfo data) {
        super.onClick(data);
        Bundle bundle = new Bundle();
        bundle.putString("gift_id", data.getId());
        // getContext is cast to Activity, so the row must be inflated from an activity context.
        JumpUtils.Jump2OtherActivity((Activity) getContext(), GiftDetailActivity.class, bundle);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_recyclerview_my_gift;
    }
}
