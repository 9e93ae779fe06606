/*
 * Lets the user rename a sub-account in a dialog prefilled with the current name. It sends an edit
 * request and passes the returned account list to an AccountMgr. init builds the view and wires
 * the OK and cancel buttons to onClick, and updateName validates the input and sends the request.
 * setAccountMgr must be called before a request succeeds, since onSuccess calls createAccount on
 * it.
 */
package com.cy.yyjia.mobilegameh5.zhe28.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.bean.SubsidiaryInfo;
import com.cy.yyjia.mobilegameh5.zhe28.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.zhe28.interfaces.AccountMgr;
import com.cy.yyjia.mobilegameh5.zhe28.model.HttpModel;
import com.cy.yyjia.mobilegameh5.zhe28.model.SPModel;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.ToastUtils;

import java.util.List;

public class SubsidiaryModifyDialog extends Dialog implements View.OnClickListener {
    private Button btnOK;
    private Button btnCancel;
    private EditText edtName;

    private Activity mActivity;
    private String name;
    private String id;
    private AccountMgr accountMgr;

    /**
     * Target of the annotation-based binding class. It only closes the dialog on cancel; an OK
     * press routed here does nothing.
     */
    @OnClick({R.id.btn_ok, R.id.btn_cancel})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }

    /**
     * name must be non-null, because init reads its length to place the cursor after the prefilled
     * text.
     */
    public SubsidiaryModifyDialog(@NonNull Activity activity, String name, String id) {
        super(activity, R.style.custom_dialog);
        mActivity = activity;
        this.name = name;
        this.id = id;
        init();
    }

    private void init() {
        Window window = getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(mActivity, R.layout.dialog_subsidiary_modify, null);
        setContentView(view);
        btnOK = view.findViewById(R.id.btn_ok);
        btnCancel = view.findViewById(R.id.btn_cancel);
        edtName = view.findViewById(R.id.edt_username);

        btnOK.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        edtName.setText(name);
        edtName.setSelection(name.length());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btn_ok:
                updateName(edtName.getText().toString());
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }

    public void setAccountMgr(AccountMgr accountMgr) {
        this.accountMgr = accountMgr;
    }

    private void updateName(String name) {
        // An empty name stops here with a hint toast, so no request is sent.
        if (null == name || name.length() <= 0) {
            ToastUtils.showShortToast(mActivity, R.string.input_subsidiary_name);
            return;
        }

        // Sends the "edit" action with this account's id, the stored user id and the new name,
        // plus empty strings for the two remaining values.
        HttpModel.subsidiaryAccount(mActivity, "edit", id, SPModel.getUserId(mActivity), name, "", "",
                new CodeDataResult() {
                    @Override
                    public void onSuccess(String result) {
                        // Stops the shared loading dialog and shows a confirmation. It then parses
                        // the response into SubsidiaryInfo objects and hands them to accountMgr
                        // before closing.
                        LoadingDialog.stopDialog();
                        ToastUtils.showShortToast(mActivity, R.string.update_success);
                        List<SubsidiaryInfo> list = JsonUtils.jsonToList(result, SubsidiaryInfo.class);
                        accountMgr.createAccount(list);
                        dismiss();
                    }

                    @Override
                    public void onError(int code, String msg, Exception e) {
                        // On failure the server message is shown and the dialog closes, so the
                        // user has to reopen it to try again.
                        LoadingDialog.stopDialog();
                        ToastUtils.showShortToast(mActivity, msg);
                        dismiss();
                    }
                });
    }
}
