/*
 * DialogFragment confirming a successful real-name check. onCreateView makes the dialog title-less
 * with a rounded white background and inflates its layout, and onViewCreated wires the close icon
 * and the OK button. Either click notifies the optional onReturnListener before dismissing, so the
 * caller reacts the same way however the user leaves.
 */
package com.cy.yyjia.mobilegameh5.zhe28.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.activity.MyGiftsActivity;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;

/**
 * 实名认证对话框
 */
public class RealNameSuccessDialog extends DialogFragment implements View.OnClickListener{

    /**
     * Optional and set through setReturnListener. Every use is null-checked, so without it the
     * buttons just dismiss.
     */
    private onReturnListener returnListener;

    private Activity mActivity;
    private Button btnOK;
    private ImageView closeDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        setStyle(STYLE_NORMAL,R.style.custom_dialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Requested here because onCreateView runs before the fragment's view is placed in the
        // dialog, and window features must be requested before content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);// 设置无标题样式
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.shape_corner_10dp_white);
        View view = inflater.inflate(R.layout.dialog_real_name, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        initView(view);
        super.onViewCreated(view, savedInstanceState);
    }

    private void initView(View view) {
        btnOK = view.findViewById(R.id.btn_ok);
        closeDialog = view.findViewById(R.id.close_gift_dialog);
        closeDialog.setOnClickListener(this);
        btnOK.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_gift_dialog:
                if(returnListener != null){
                    // Close and OK have the same outcome: the callback runs first, then dismiss,
                    // so the listener runs while the fragment is still attached.
                    returnListener.resultResut();
                }
                dismiss();
                break;
            case R.id.btn_cancel:
                JumpUtils.Jump2OtherActivity(mActivity, MyGiftsActivity.class);
                break;
            case R.id.btn_ok:
                if(returnListener != null){
                    returnListener.resultResut();
                }
                dismiss();
                break;
        }
    }

    /**
     * Call this before the user can click. Replacing the listener later takes effect on the next
     * click, since onClick reads the field each time.
     */
    public void setReturnListener(onReturnListener listener){
        this.returnListener = listener;
    }

    /**
     * 返回接口
     */
    public interface onReturnListener{
        void resultResut();
    }

}
