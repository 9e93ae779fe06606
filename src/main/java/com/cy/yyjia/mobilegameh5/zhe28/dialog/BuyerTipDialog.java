/*
 * Shows the global seller tip as HTML in a dialog fragment that fills the screen with bottom
 * gravity. The close, cancel and confirm controls each get their own listener that only dismisses.
 * The class-level click handler dismisses for the cancel and confirm ids as well, so either path
 * just closes the dialog.
 */
package com.cy.yyjia.mobilegameh5.zhe28.dialog;

import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.constants.Globals;

public class BuyerTipDialog extends DialogFragment implements View.OnClickListener {

    private TextView tipContent;
    private TextView tip;
    private EditText phone;
    private EditText verifyCode;
    private TextView getVerifyCode;
    private TextView moneyTip;
    private Button confirm;
    private Button cancel;
    private boolean isCheck = false;
    private ImageView checkImage;
    private String getMoney = null;

    private LinearLayout llGetphonecode;

    private onReturnListener returnListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window;
        // The dialog exists by onStart, so its window can be stretched to fill both dimensions
        // here.
        window = getDialog().getWindow();
        setStyle(DialogFragment.STYLE_NORMAL, R.style.custom_dialog);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature and rounded background are set before the inflated layout is handed
        // back to the dialog.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.shape_corner_gameserver_bg);
        return inflater.inflate(R.layout.dialog_buyer_tip, container, false);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        initView(view);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        // Cancel and confirm are handled identically here: both simply dismiss.
        switch (v.getId()) {
            case R.id.cancel_sell:
                dismiss();
                break;
            case R.id.confirm_sell:
                dismiss();
                break;
            default:
                break;
        }
    }

    private void initView(View view) {
        cancel = view.findViewById(R.id.cancel_sell);
        confirm = view.findViewById(R.id.confirm_sell);
        tipContent = view.findViewById(R.id.tip_content);
        // Html.fromHtml turns markup in SELLER_TIP into styled text, whereas BuyPhoneTipDialog
        // sets the same global as plain text.
        tipContent.setText(Html.fromHtml(Globals.SELLER_TIP));
        view.findViewById(R.id.dialog_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // These anonymous listeners are set on the cancel and confirm views, so taps on them go
        // here rather than to the class's onClick; both only dismiss.
        view.findViewById(R.id.cancel_sell).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.confirm_sell).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Stores the callback for a phone and code result.
     */
    public void setReturnListener(onReturnListener listener) {
        this.returnListener = listener;
    }

    public interface onReturnListener {
        void resultResut(String phone, String code);
    }
}
