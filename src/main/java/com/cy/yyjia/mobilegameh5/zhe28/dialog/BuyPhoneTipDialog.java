/*
 * Confirms an account sale through SMS verification, in a dialog fragment anchored to the bottom
 * of the screen. It shows the seller tip, a fee notice built from the global profit fee, and the
 * money amount passed in as the money argument. The phone field is pre-filled from saved
 * preferences and locked. Requesting a code sends it to that number with +86 and starts a
 * 60-second countdown that disables the request button. Confirming requires the agreement toggle
 * to be on and both fields to be non-empty; it then passes the phone and code to the listener set
 * through setReturnListener and dismisses.
 */
package com.cy.yyjia.mobilegameh5.zhe28.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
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
import com.cy.yyjia.mobilegameh5.zhe28.activity.TradeNoteActivity;
import com.cy.yyjia.mobilegameh5.zhe28.constants.Globals;
import com.cy.yyjia.mobilegameh5.zhe28.http.result.CodeMsgResult;
import com.cy.yyjia.mobilegameh5.zhe28.model.HttpModel;
import com.cy.yyjia.mobilegameh5.zhe28.model.SPModel;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.ScreenUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.ToastUtils;

public class BuyPhoneTipDialog extends DialogFragment implements View.OnClickListener {

    private TextView tip;
    private EditText phone;
    private EditText verifyCode;
    private TextView getVerifyCode;
    private TextView moneyTip;
    private Button confirm;
    private Button cancel;
    private boolean isCheck = false;
    private ImageView checkImage;
    private String getMoney;

    private LinearLayout llGetphonecode;

    private onReturnListener returnListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null, so the fragment has to be given an arguments bundle
        // before it is created. If the money key is absent, getMoney stays null.
        if (getArguments().getString("money") != null) {
            getMoney = getArguments().getString("money");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window;
        // The dialog exists by onStart, so its window can be resized here. The window is made full
        // width, 420dp tall and bottom-aligned.
        window = getDialog().getWindow();
        setStyle(DialogFragment.STYLE_NORMAL, R.style.custom_dialog);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = ScreenUtils.dp2px(getContext(), 420);
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature is requested and the rounded background set before the inflated view
        // is returned and attached to the dialog.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.shape_corner_gameserver_bg);
        return inflater.inflate(R.layout.dialog_buy_phone_tip, container, false);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // initView looks up and wires every child view, which is possible here because the
        // inflated view is already complete.
        initView(view);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        // One handler dispatches by id for the request-code, agreement, cancel and confirm views
        // that initView registers.
        switch (v.getId()) {
            case R.id.get_verify_code:
                sendCode();
                break;
            case R.id.confirm_protocol:
                // The flag and the icon are flipped together, so the image always mirrors isCheck.
                if (isCheck) {
                    isCheck = false;
                    checkImage.setImageResource(R.drawable.icon_circle_unchecked);
                } else {
                    isCheck = true;
                    checkImage.setImageResource(R.drawable.icon_circle_checked);
                }
                break;
            case R.id.cancel_sell:
                dismiss();
                break;
            case R.id.confirm_sell:
                // The sale goes ahead only after the agreement has been ticked; otherwise a toast
                // asks the user to agree.
                if (isCheck) {
                    confirmSale();
                } else {
                    ToastUtils.showShortToast(getContext(), getResources().getString(R.string.agree_agreement));
                }
                break;
            default:
                break;
        }
    }

    private void initView(View view) {
        tip = view.findViewById(R.id.phone_tip_content);
        phone = view.findViewById(R.id.sale_input_phone);
        verifyCode = view.findViewById(R.id.verify_code);
        getVerifyCode = view.findViewById(R.id.get_verify_code);
        moneyTip = view.findViewById(R.id.compute_money_tip);
        cancel = view.findViewById(R.id.cancel_sell);
        confirm = view.findViewById(R.id.confirm_sell);
        checkImage = view.findViewById(R.id.confirm_protocol);

        tip.setText(Globals.SELLER_TIP);
        // getMoney is substituted into the compute_money_tip format string.
        moneyTip.setText(getResources().getString(R.string.compute_money_tip, getMoney));
        getVerifyCode.setOnClickListener(this);
        checkImage.setOnClickListener(this);
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
        // The number comes from saved preferences and the field is disabled, so both the code
        // request and the confirmation always use the stored number.
        phone.setText(SPModel.getTelephone(getContext()));
        phone.setEnabled(false);
        llGetphonecode = view.findViewById(R.id.ll_getphonecode);
        llGetphonecode.setVisibility(View.VISIBLE);
        view.findViewById(R.id.dialog_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView textView = view.findViewById(R.id.text4);
        // The fee notice concatenates the global PROFIT_FEE percentage; for example, a fee of 5
        // puts "5%" into the sentence.
        textView.setText("4. 出售成功将收取" + Globals.PROFIT_FEE + "%手续费，剩余收益以余额形式发送至您的账号，余额可以买号，兑换平台币，不支持提现！交易24小时后到账！");
        tvTips = view.findViewById(R.id.tv_tips);
        // A transparent highlight keeps a tapped span from flashing a background colour.
        tvTips.setHighlightColor(getResources().getColor(android.R.color.transparent)); //设置点击后的颜色
        SpannableStringBuilder spannableString = new SpannableStringBuilder("2.接收角色后，请及时核实卖家账号描述是否属实，有任何问题请24小时内与客服联系，购买前请先仔细了解《交易须知》");
        // The tip string is 56 characters long. Range 0–50 is the plain sentence, which gets the
        // inert black span. Range 50–56 is the bracketed trade-notice title at the end, which gets
        // the blue span that opens the trade notes. Any change to the text must keep these indices
        // within its length, or setSpan throws.
        spannableString.setSpan(new firstClick(), 0, 50, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new secondClick(), 50, 56, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpans.
        tvTips.setMovementMethod(LinkMovementMethod.getInstance());
        tvTips.setText(spannableString);

    }

    /**
     * Counts down 60 seconds with one tick per second. A tick at 59,400 ms remaining shows "59s",
     * because the integer division truncates.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            getVerifyCode.setText((int) (millisUntilFinished / 1000) + "s");
            getVerifyCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the request button is re-enabled and its original label
            // restored.
            getVerifyCode.setEnabled(true);
            getVerifyCode.setText(getResources().getString(R.string.get_verify_code));
        }
    };

    private TextView tvTips;

    /**
     * If the phone field is empty, a toast is shown and nothing else happens. Otherwise a loading
     * dialog appears and the countdown starts before the request is sent, so the button stays
     * disabled for the full 60 seconds even when the request fails. Both the success and error
     * callbacks show the server message and stop the loading dialog.
     */
    private void sendCode() {
        if (TextUtils.isEmpty(phone.getText().toString())) {
            ToastUtils.showShortToast(getContext(), getResources().getString(R.string.mobile_num_can_not_empty));
        } else {
            LoadingDialog.startDialog(getActivity());
            countDownTimer.start();
            //开始发送验证码
            HttpModel.sendPhoneCode(getContext(), "+86", phone.getText().toString(), "code", new CodeMsgResult() {
                @Override
                public void onSuccess(String message) {
                    ToastUtils.showLongToast(getContext(), message);
                    LoadingDialog.stopDialog();
                }

                @Override
                public void onError(int code, String message, Exception e) {
                    ToastUtils.showLongToast(getContext(), message);
                    LoadingDialog.stopDialog();
                }
            });
        }
    }

    /**
     * Checks run in order: phone empty, then code empty, each with its own toast. Once both pass,
     * the listener, if one was set, receives the phone and code, and the dialog then dismisses
     * whether or not a listener exists.
     */
    private void confirmSale() {
        if (TextUtils.isEmpty(phone.getText().toString())) {
            ToastUtils.showShortToast(getContext(), getResources().getString(R.string.mobile_num_can_not_empty));
        } else if (TextUtils.isEmpty(verifyCode.getText().toString())) {
            ToastUtils.showShortToast(getContext(), getResources().getString(R.string.verify_code_can_not_empty));
        } else {
            if (returnListener != null) {
                returnListener.resultResut(phone.getText().toString(), verifyCode.getText().toString());
            }
            dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the countdown stops further ticks from touching the button's views after the
        // fragment is destroyed.
        countDownTimer.cancel();
    }

    public void setReturnListener(onReturnListener listener) {
        this.returnListener = listener;
    }

    public interface onReturnListener {
        /**
         * Receives the phone number and the entered verification code once a sale is confirmed.
         */
        void resultResut(String phone, String code);
    }

    private BuyerTipDialog buyerTipDialog;

    /**
     * Styles the plain part of the tip black. Because it does not call super, the default link
     * colour and underline are not applied. Tapping this span does nothing.
     */
    private class firstClick extends ClickableSpan {

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(Color.BLACK);
        }

        @Override
        public void onClick(@NonNull View widget) {
        }
    }

    /**
     * Styles the trade-notice title blue, without an underline, and opens the trade notes screen
     * when tapped.
     */
    private class secondClick extends ClickableSpan {

        @Override
        public void onClick(@NonNull View widget) {
            JumpUtils.Jump2OtherActivity(getActivity(), TradeNoteActivity.class);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(Color.BLUE);
        }
    }
}
