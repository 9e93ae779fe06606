/*
 * Binds one coupon row and lets a logged-in user claim it. initView caches the views and the
 * context that later calls use. onBind fills the title, usage condition, validity range, amount
 * and button state through initView1, then wires the claim button. A tap on the button either
 * sends the claim request or opens LoginActivity when no login is stored. Taps on the row itself
 * do nothing, since onClick is left empty.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder;

import android.app.Activity;
import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.activity.LoginActivity;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolderImpl;
import com.cy.yyjia.mobilegameh5.zhe28.bean.CouponInfo;
import com.cy.yyjia.mobilegameh5.zhe28.http.result.CodeMsgResult;
import com.cy.yyjia.mobilegameh5.zhe28.model.HttpModel;
import com.cy.yyjia.mobilegameh5.zhe28.model.SPModel;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.ToastUtils;

public class CouponListHolder extends IViewHolderImpl<CouponInfo> {
    private TextView tvYhqTitle;//优惠劵标题
    private TextView tvYhqDesc;//优惠劵描述
    private TextView tvYhqDate;//优惠劵日期
    private TextView tvYhqType;//优惠劵类型
    private TextView tvYhqMoney;//优惠劵额度
    private Button btnReceive;//领取按钮
    private LinearLayout llYhqListItem;//优惠劵展示项
    private TextView tvYhqMoneyLittle;//优惠劵额度

    private Context mContext;

    @Override
    public void initView() {
        mContext = getContext();
        tvYhqTitle = findById(R.id.tv_yhq_title);
        tvYhqDesc = findById(R.id.tv_yhq_desc);
        tvYhqDate = findById(R.id.tv_yhq_date);
        tvYhqType = findById(R.id.tv_yhq_type);
        tvYhqMoney = findById(R.id.tv_yhq_money);
        btnReceive = findById(R.id.btn_receive);
        llYhqListItem = findById(R.id.ll_yhq_list_item);
        tvYhqMoneyLittle = findById(R.id.tv_yhq_money_litte);
    }

    @Override
    public void onClick(CouponInfo data) {

    }

    @Override
    public void onBind(final CouponInfo data, int position) {
        initView1(data);
        btnReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SPModel.getLoginStatus(mContext)) {
                    receiveYhq(data);
                } else {
                    JumpUtils.Jump2OtherActivity((Activity) getContext(), LoginActivity.class);
                }
            }
        });


    }

    private void initView1(CouponInfo data) {
        tvYhqTitle.setText(data.getTitle());
        tvYhqDesc.setText("满" + data.getUseCondition() + "可用");
        tvYhqDate.setText(mContext.getResources().getString(R.string.coupon_validity_date)
                + data.getStart() + "至" + data.getEnd() + "到期");
        // An empty amount is written back into the bean as "0.00", so the split below has an
        // integer part to show and the caller's object changes too.
        if (TextUtils.isEmpty(data.getAmount())) {
            data.setAmount("0.00");
        }
        // Only the integer part is shown: "12.50" displays 12, "15" with no dot displays 15, and
        // the filled-in "0.00" displays 0.
        String[] s = data.getAmount().split("\\.");
        tvYhqMoney.setText(s[0]);

        // The comparison is null-safe; any value other than exactly "true" leaves the button
        // enabled with the claim label.
        if ("true".equals(data.getIsGet())) {
            btnReceive.setEnabled(false);
            btnReceive.setText(mContext.getResources().getString(R.string.coupon_btn_already_receive));
        } else {
            btnReceive.setEnabled(true);
            btnReceive.setText(mContext.getResources().getString(R.string.coupon_btn_receive));
        }


        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);

    }

    /**
     * 领取优惠券
     */
    private void receiveYhq(CouponInfo data) {
        // The action "receive" and the stored user id are sent along with the coupon and game ids,
        // and the result comes back through the CodeMsgResult callback.
        HttpModel.getReceiveCoupon(mContext, "receive", data.getId(), SPModel.getUserId(mContext), data.getGameId(), new CodeMsgResult() {
            @Override
            public void onSuccess(String message) {
                // On success the button is disabled and relabelled as claimed in place, and a long
                // toast confirms the claim.
                btnReceive.setEnabled(false);
                btnReceive.setText(mContext.getResources().getString(R.string.coupon_btn_already_receive));
                ToastUtils.showLongToast(mContext,mContext.getResources().getString(R.string.receive_successful));
            }

            @Override
            public void onError(int code, String error, Exception exception) {

            }
        });
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_recyclerview_coupon_list;
    }
}
