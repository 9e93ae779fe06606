/*
 * Shows a gift code passed in at construction and offers three actions on it. The close icon only
 * dismisses the dialog. The cancel button opens MyGiftsActivity and leaves the dialog open. The OK
 * button copies the code to the clipboard, shows a confirmation toast and dismisses. The
 * constructor runs init, which builds the view and wires all three clicks to the single onClick.
 */
package com.cy.yyjia.mobilegameh5.zhe28.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.activity.MyGiftsActivity;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.ToastUtils;

/**
 * 通用的礼包界面的dialog 显示传递的字符串内容
 */
public class GiftCodeDialog extends Dialog implements View.OnClickListener{

    private String code;
    private Activity mActivity;
    private Button btnOK;
    private Button btnCancel;
    private TextView tvCode;
    private ImageView closeDialog;
    public GiftCodeDialog(@NonNull Activity context,String code) {
        super(context, R.style.custom_dialog);
        this.mActivity = context;
        this.code=code;
        init();
    }


    private void init() {
        // The no-title feature must be requested before the setContentView call below, because
        // Window rejects feature requests once content is set.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(mActivity, R.layout.dialog_gift_code, null);
        this.setContentView(view);

        btnOK = view.findViewById(R.id.btn_ok);
        btnCancel = view.findViewById(R.id.btn_cancel);
        tvCode = view.findViewById(R.id.tv_code);
        tvCode.setText(code);
        closeDialog = view.findViewById(R.id.close_gift_dialog);
        closeDialog.setOnClickListener(this);
        btnOK.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_gift_dialog:
                dismiss();
                break;
            case R.id.btn_cancel:
                // Unlike the other two cases, this one does not call dismiss, so the dialog stays
                // open behind the new screen.
                JumpUtils.Jump2OtherActivity(mActivity, MyGiftsActivity.class);
                break;
            case R.id.btn_ok:
                ClipboardManager cmb = (ClipboardManager) mActivity.getSystemService(mActivity.CLIPBOARD_SERVICE);
                // The clip holds the exact code string given to the constructor, under the fixed
                // label "Label".
                cmb.setPrimaryClip(ClipData.newPlainText("Label",code));
                ToastUtils.showShortToast(mActivity,"复制成功");
                dismiss();
                break;
        }
    }
}
