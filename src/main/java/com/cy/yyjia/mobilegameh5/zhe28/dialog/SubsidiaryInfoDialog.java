/*
 * Shows a centered dialog with a title and one text field. It checks the typed text against a
 * minimum length and hands it to a registered listener, tagged with a type code chosen from the
 * title. newInstance packs the title, hint and optional minimum into the arguments, and onCreate
 * unpacks them. initView puts those values on screen, and onClick validates the text and
 * dispatches it through judgeType. setConfirmListener must be called before confirm is tapped, or
 * the tap does nothing.
 */
package com.cy.yyjia.mobilegameh5.zhe28.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.utils.ToastUtils;

public class SubsidiaryInfoDialog extends DialogFragment  implements View.OnClickListener{
    private EditText content;
    private TextView titleView;
    private ImageView dismiss;
    private Button confirm;
    private String title;
    private String tip;
    private onConfirmListener confirmListener;
    /**
     * Minimum number of characters. It is 0 when no minimum was passed or when a non-positive one
     * was.
     */
    private Integer needNum;

    /**
     * Type codes passed to the listener; judgeType picks one from the displayed title.
     */
    public static final int TYPE_DISTRIST = 1;
    public static final int TYPE_NAME = 2;
    public static final int TYPE_DESCRIPTION = 3;
    public static final int TYPE_SUBPASS = 4;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must be set, as newInstance does. A missing title or tip leaves that field
        // null.
        if (this.getArguments().getString("info_title") != null){
            title = this.getArguments().getString("info_title");
        }
        if(this.getArguments().getString("info_tip") != null){
            tip = this.getArguments().getString("info_tip");
        }
        // getInt returns 0 for a missing key, so a dialog from the two-argument newInstance gets
        // needNum 0. A negative value such as -3 is also turned into 0.
        if(this.getArguments().getInt("info_need") > 0){
            needNum = this.getArguments().getInt("info_need", 0);
        }else{
            needNum = 0;
        }
    }

    /**
     * Runs on each start: the window spans the screen width, sizes to its content and sits in the
     * center.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        setStyle(STYLE_NORMAL, R.style.custom_dialog);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Drops the dialog's own title bar, since the layout supplies its own title view.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_subsidiary_info, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        initView(view);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.confirm_info:
                // Nothing happens unless a listener is set. With needNum 5, "abcd" (4 characters)
                // shows the too-short toast and keeps the dialog open, while "abcde" passes, is
                // dispatched and closes the dialog. Empty input always gets the same toast, even
                // when needNum is 0.
                if(confirmListener != null && content.getText().toString() != null){
                    if(!TextUtils.isEmpty(content.getText().toString())){
                        if(content.getText().toString().length() < needNum){
                            ToastUtils.showShortToast(getContext(), "您输入的内容少于" + needNum + "个字");
                        }else{
                            judgeType(titleView.getText().toString(), content.getText().toString());
                            dismiss();
                        }
                    }else{
                        ToastUtils.showShortToast(getContext(), "您输入的内容少于" + needNum + "个字");
                    }
                }

                break;
            case R.id.dialog_dismiss:
                dismiss();
                break;
        }
    }

    private void initView(View view){
        titleView = view.findViewById(R.id.subsidiary_info_title);
        content = view.findViewById(R.id.subsidiary_info_content);
        dismiss = view.findViewById(R.id.dialog_dismiss);
        confirm = view.findViewById(R.id.confirm_info);

        dismiss.setOnClickListener(this);
        confirm.setOnClickListener(this);
        titleView.setText(title);
        content.setHint(tip);
    }

    /**
     * Compares the displayed title with the district string, the sale-name string and a literal
     * product-description title. Any other title, including empty text, falls through to
     * TYPE_SUBPASS.
     */
    private void judgeType(String titleStr, String content){
        if (titleStr.equals(getResources().getString(R.string.subsidiary_district))){
            confirmListener.confirmListener(content, TYPE_DISTRIST);
        }else if(titleStr.equals(getResources().getString(R.string.sale_name))){
            confirmListener.confirmListener(content, TYPE_NAME);
        }else if(titleStr.equals("商品描述")){
            confirmListener.confirmListener(content, TYPE_DESCRIPTION);
        }else{
            confirmListener.confirmListener(content, TYPE_SUBPASS);
        }
    }

    public static SubsidiaryInfoDialog newInstance(String title, String tip){
        SubsidiaryInfoDialog dialog = new SubsidiaryInfoDialog();
        Bundle args = new Bundle();
        args.putString("info_title", title);
        args.putString("info_tip", tip);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * putInt unboxes need, so a null Integer throws NullPointerException here.
     */
    public static SubsidiaryInfoDialog newInstance(String title, String tip, Integer need){
        SubsidiaryInfoDialog dialog = new SubsidiaryInfoDialog();
        Bundle args = new Bundle();
        args.putString("info_title", title);
        args.putString("info_tip", tip);
        args.putInt("info_need", need);
        dialog.setArguments(args);
        return dialog;
    }


    public void setConfirmListener(onConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * Receives the accepted text and one of the TYPE_ codes.
     */
    public interface onConfirmListener{
        void confirmListener(String content, int TYPE);
    }
}
