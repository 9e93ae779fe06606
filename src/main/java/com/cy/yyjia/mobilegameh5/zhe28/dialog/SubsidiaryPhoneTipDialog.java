/*
 * Bottom-sheet dialog that shows the account's saved phone number, collects an SMS verification
 * code and passes both to a listener. The "money" argument read in onCreate sets the mode. With an
 * amount, the code row is shown and confirm needs the agreement check plus a non-empty code.
 * Without one, the code row is hidden and confirm only closes the dialog. initView routes each
 * button to onClick, sendCode starts the shared 60-second timer along with the request, and
 * confirmSale validates the input, calls returnListener, then dismisses; onDestroy cancels the
 * timer.
 */
package com.cy.yyjia.mobilegameh5.zhe28.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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

public class SubsidiaryPhoneTipDialog extends DialogFragment implements View.OnClickListener{
    private EditText phone, verifyCode;
    private TextView tip, getVerifyCode, moneyTip;
    private Button cancel, confirm;
    private ImageView checkImage;
    /**
     * Agreement state, flipped by taps on the confirm_protocol image; while false, confirm_sell in
     * selling mode shows a toast instead of calling confirmSale.
     */
    private boolean isCheck = false;
    private onReturnListener returnListener;
    private BuyerTipDialog buyerTipDialog;
    /**
     * Sale amount from the "money" argument; it stays null when the argument is absent, which
     * hides the code row and turns confirm into a plain close.
     */
    private String getMoney;
    private LinearLayout llGetphonecode;
    private TextView tvTips;

    /**
     * Receives the phone number and code, but only after confirmSale has found both non-empty.
     */
    public interface onReturnListener {
        void resultResut(String phone, String code);
    }

    public void setReturnListener(onReturnListener returnListener) {
        this.returnListener = returnListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here, before any view exists, so initView can pick the mode and show the amount.
        if (getArguments().getString("money") != null) {
            getMoney = getArguments().getString("money");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        setStyle(STYLE_NORMAL, R.style.custom_dialog);
        // Sized on every start: full width, 420 dp converted to pixels for the height, pinned to
        // the bottom edge.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ScreenUtils.dp2px(getContext(), 420);
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The title feature has to be requested before the dialog's content view is set, which
        // happens after this method returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.shape_corner_gameserver_bg);
        View view = inflater.inflate(R.layout.dialog_subsidiary_phone_tip, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Binds every view field that onClick, sendCode, confirmSale and the timer later use.
        initView(view);
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.get_verify_code:
                sendCode();
                break;
            case R.id.cancel_sell:
                dismiss();
                break;
            case R.id.confirm_protocol:
                if (isCheck) {
                    isCheck = false;
                    checkImage.setImageResource(R.drawable.icon_circle_unchecked);
                } else {
                    isCheck = true;
                    checkImage.setImageResource(R.drawable.icon_circle_checked);
                }
                break;
            case R.id.confirm_sell:
                //小号出售页面
                if (getMoney != null) {
                    // Selling mode requires the agreement check before confirmSale; in view-only
                    // mode (no amount) the button just dismisses.
                    if (isCheck) {
                        confirmSale();
                    } else {
                        ToastUtils.showShortToast(getContext(), getResources().getString(R.string.agree_agreement));
                    }
                } else {
                    dismiss();
                }

                break;
        }
    }

    /**
     * Link span over the bracketed notice title: a tap opens TradeNoteActivity, and the text is
     * drawn blue.
     */
    private class secondClick extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            JumpUtils.Jump2OtherActivity(getActivity(), TradeNoteActivity.class);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.BLUE);
        }
    }

    /**
     * Covers the leading sentence with a click that does nothing and black text, so only the title
     * looks and acts like a link.
     */
    private class firstClick extends ClickableSpan {

        @Override
        public void onClick(View widget) {

        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.BLACK);
        }
    }

    private void initView(View view) {
        //购买小号异常提示
        tip = view.findViewById(R.id.phone_tip_content);
        //电话号码
        phone = view.findViewById(R.id.sale_input_phone);
        //验证码
        verifyCode = view.findViewById(R.id.verify_code);
        //获取验证码
        getVerifyCode = view.findViewById(R.id.get_verify_code);
        //获取金额
        moneyTip = view.findViewById(R.id.compute_money_tip);
        //取消
        cancel = view.findViewById(R.id.cancel_sell);
        //确定
        confirm = view.findViewById(R.id.confirm_sell);
        //选择
        checkImage = view.findViewById(R.id.confirm_protocol);

        tip.setText(Globals.SELLER_TIP);
        moneyTip.setText(getResources().getString(R.string.compute_money_tip, getMoney));

        getVerifyCode.setOnClickListener(this);
        checkImage.setOnClickListener(this);
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);

        // The number comes from stored preferences and the field is disabled, so the code is sent
        // for, and returned with, the saved number.
        phone.setText(SPModel.getTelephone(getContext()));
        phone.setEnabled(false);
        llGetphonecode = view.findViewById(R.id.ll_getphonecode);
        if (getMoney == null) {
            llGetphonecode.setVisibility(View.GONE);
        } else {
            llGetphonecode.setVisibility(View.VISIBLE);
        }

        view.findViewById(R.id.dialog_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView tvText4 = view.findViewById(R.id.text4);
        // The fee percentage is concatenated in from Globals.PROFIT_FEE each time the view is
        // built.
        tvText4.setText("4. 出售成功将收取"+ Globals.PROFIT_FEE+"%手续费，剩余收益以余额形式发送至您的账号，余额可以买号，兑换平台币，不支持提现！交易24小时后到账！");


        tvTips = view.findViewById(R.id.tv_tips);
        tvTips.setHighlightColor(getResources().getColor(android.R.color.transparent));
        SpannableStringBuilder s1 = new SpannableStringBuilder("2.交易完成后，不支持找回，出售前请先仔细了解《交易须知》");
        // The offsets split the 29-character string: 0 to 23 is the sentence, and 23 to 29 is the
        // six-character bracketed title that ends it.
        s1.setSpan(new firstClick(), 0, 23, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s1.setSpan(new secondClick(), 23, 29, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what delivers touches to the ClickableSpans; the transparent
        // highlight set above hides the tap flash.
        tvTips.setMovementMethod(LinkMovementMethod.getInstance());//要让点击事件有效
        tvTips.setText(s1);
    }

    private void sendCode() {
        if (TextUtils.isEmpty(phone.getText().toString())) {
            ToastUtils.showShortToast(getContext(), getResources().getString(R.string.mobile_num_can_not_empty));
            return;
        }
        // The timer starts before the request, so the button stays locked for 60 seconds whether
        // sending succeeds or fails.
        LoadingDialog.startDialog(getActivity());
        countDownTimer.start();
        // The country code is fixed to +86 and the type to "code"; both callbacks toast the server
        // message and close the loading dialog.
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

    //60秒倒计时
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        // Ticks once a second over 60 s; for example, 59400 ms left gives 59400 / 1000 = 59, shown
        // as "59s". Each tick keeps the button disabled, and onFinish re-enables it and restores
        // its label.
        @Override
        public void onTick(long millisUntilFinished) {
            getVerifyCode.setText((int) (millisUntilFinished / 1000) + "s");
            getVerifyCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            getVerifyCode.setEnabled(true);
            getVerifyCode.setText(getResources().getString(R.string.get_verify_code));
        }
    };

    private void confirmSale() {
        // Checks the phone first, then the code; the first empty one shows a toast and returns
        // without calling the listener or dismissing.
        if (TextUtils.isEmpty(phone.getText().toString())) {
            ToastUtils.showShortToast(getContext(), getResources().getString(R.string.mobile_num_can_not_empty));
            return;
        }
        if (TextUtils.isEmpty(verifyCode.getText().toString())) {
            ToastUtils.showShortToast(getContext(), getResources().getString(R.string.verify_code_can_not_empty));
            return;
        }
        if (returnListener != null) {
            returnListener.resultResut(phone.getText().toString(), verifyCode.getText().toString());
        }
        // Dismisses whether or not a listener was set.
        dismiss();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no more ticks run once the fragment is gone.
        countDownTimer.cancel();
    }


}
