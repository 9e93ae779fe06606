/*
 * Screen that edits the user's address: the text field is filled with the locally stored address
 * when it first gains focus, and tapping tv_right sends the text to the server with the "update"
 * action. On success the address is also saved through SPModel, a NickNameEvent is posted on the
 * default EventBus and the screen closes; on failure a fixed toast is shown.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.zhe28.event.NickNameEvent;
import com.cy.yyjia.mobilegameh5.zhe28.http.result.CodeMsgResult;
import com.cy.yyjia.mobilegameh5.zhe28.model.HttpModel;
import com.cy.yyjia.mobilegameh5.zhe28.model.SPModel;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.ToastUtils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.ClearEditText;

import org.greenrobot.eventbus.EventBus;

public class ModifyAddressActivity extends BaseActivity {

  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_right)
  TextView tvRight;
  @BindView(R.id.edt_keyword)
  ClearEditText edtKeyword;
  //第一次获取焦点
  private boolean firstFocus = true;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStatusBarColor(R.color.white);
    initView();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_edit_info;
  }

  private void initView() {
    tvTitle.setText(getResources().getString(R.string.modify_address));
    edtKeyword.setHint("请输入地址");
    edtKeyword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View view, boolean b) {
        if(b && firstFocus){
          if(!TextUtils.isEmpty(SPModel.getAddress(mActivity))){
            edtKeyword.setText(SPModel.getAddress(mActivity));
            firstFocus = false;
          }
        }
      }
    });
  }

  @OnClick({R.id.iv_left, R.id.tv_right})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_left:
        JumpUtils.finish(this);
        break;
      case R.id.tv_right:
        // An empty field shows a toast instead of sending a request.
        if (!TextUtils.isEmpty(edtKeyword.getText().toString())) {
          modifyAddress();
        } else {
          ToastUtils.showShortToast(mActivity, getResources().getString(R.string.modify_address_name));
        }
        break;
    }
  }

  private void modifyAddress(){
    HttpModel.setAddress(mActivity,"update", edtKeyword.getText().toString(), new CodeMsgResult() {
      @Override
      public void onSuccess(String msg) {
        // The field is read again here, at callback time, so the saved value is whatever the field
        // holds when the reply arrives.
        SPModel.setAddress(mActivity,edtKeyword.getText().toString());
        EventBus.getDefault().post(new NickNameEvent());
        JumpUtils.finish(mActivity);
      }

      @Override
      public void onError(int code, String msg, Exception e) {
        // The server message is ignored; only the fixed update_fail string is shown, and the
        // screen stays open.
        ToastUtils.showShortToast(mActivity,R.string.update_fail);
      }
    });
  }
}
