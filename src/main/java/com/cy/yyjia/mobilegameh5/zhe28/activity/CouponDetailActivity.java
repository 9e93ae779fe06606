/*
 * Shows the details of one coupon. onCreate reads the "coupon_id" extra, sets the screen title and
 * calls requestData. On success, the server's JSON is parsed into a CouponInfo and handed to
 * setCouponDetial, which fills the bound views. It also greys out and disables the button when the
 * coupon is used or expired. A failed request changes nothing, so the screen keeps its layout
 * defaults.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.zhe28.bean.CouponInfo;
import com.cy.yyjia.mobilegameh5.zhe28.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.zhe28.model.HttpModel;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;

public class CouponDetailActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_yhq_money_tip)
    TextView tvYhqMoneyTip;
    @BindView(R.id.tv_yhq_title)
    TextView tvYhqTitle;
    @BindView(R.id.tv_yhq_title2)
    TextView tvYhqTitle2;
    @BindView(R.id.tv_yhq_desc)
    TextView tvYhqDesc;
    @BindView(R.id.tv_yhq_desc2)
    TextView tvYhqDesc2;
    @BindView(R.id.tv_yhq_gamename)
    TextView tvYhqGameName;
    @BindView(R.id.tv_yhq_date2)
    TextView tvYhqDate2;
    @BindView(R.id.tv_yhq_money)
    TextView tvYhqMoney;
    @BindView(R.id.tv_yhq_money2)
    TextView tvYhqMoney2;
    @BindView(R.id.tv_yhq_date)
    TextView tvYhqDate;

    @BindView(R.id.iv_overdue)
    ImageView ivOverdue;
    @BindView(R.id.iv_used)
    ImageView ivUsed;
    @BindView(R.id.btn_receive)
    Button btnReceive;
    @BindView(R.id.ll_yhq_list_item)
    LinearLayout llYhqListItem;
    @BindView(R.id.rl_coupon_item_bg)
    RelativeLayout rlCouponItemBg;
    @BindView(R.id.tv_yhq_money_litte)
    TextView tvYhqMoneyLittle;
    @BindView(R.id.tv_yhq_catename)
    TextView tvYhqCatename;
    @BindView(R.id.ll_cate)
    LinearLayout llCate;
    /**
     * Holds the last coupon given to setCouponDetial; setCouponDetial stores it before its null
     * check.
     */
    CouponInfo couponInfo;
    /**
     * Stays null when the intent has no "coupon_id" extra, and is passed to the request unchanged.
     */
    private String couponId;


    /**
     * Only the back arrow is bound to this handler; it closes the screen through JumpUtils.finish.
     */
    @OnClick({R.id.iv_left})
    public void click(View v) {
        if (v.getId() == R.id.iv_left) {
            JumpUtils.finish(mActivity);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        // Reads the id before requestData runs, because the request sends this value.
        if (getIntent() != null) {
            couponId = getIntent().getStringExtra("coupon_id");
        }
        tvTitle.setText("优惠券详情");
        // Called last, after the title is set, so the coupon can arrive while the layout already
        // shows the title.
        requestData();
    }

    private void requestData() {
        HttpModel.getCouponDetail(mActivity, couponId, new CodeDataResult() {
            @Override
            public void onSuccess(String data) {
                CouponInfo coupon = JsonUtils.GsonToBean(data, CouponInfo.class);
                // If parsing returns null, the views keep their layout defaults.
                if (coupon != null) {
                    setCouponDetial(coupon);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg, Exception e) {
            }
        });
    }

    /**
     * Fills both copies of the title, description and date views, then applies the state styling.
     * Every status branch below calls equals on getIsUse(), so getIsUse() must be non-null here.
     */
    private void setCouponDetial(CouponInfo couponInfo) {
        this.couponInfo = couponInfo;
        if (this.couponInfo == null) {
            return;
        }
        // An empty amount becomes "0.00", so the money views show "0.00" and "0" instead of an
        // empty string. This also changes the CouponInfo object itself.
        if (TextUtils.isEmpty(couponInfo.getAmount())) {
            couponInfo.setAmount("0.00");
        }
        tvYhqTitle.setText(couponInfo.getTitle());
        tvYhqTitle2.setText(couponInfo.getTitle());
        tvYhqDesc2.setText(couponInfo.getDesc());
        // Reads "usable when spending X". For example, a use condition of 100 gives "满100可用".
        tvYhqDesc.setText("满" + couponInfo.getUseCondition() + "可用");
        // Puts the validity label resource before "start至end". tvYhqDate2 below shows the same
        // range without the label.
        tvYhqDate.setText(mActivity.getResources().getString(R.string.coupon_validity_date) + couponInfo.getStart() + "至" + couponInfo.getEnd());
        tvYhqDate2.setText(couponInfo.getStart() + "至" + couponInfo.getEnd());
        tvYhqGameName.setText(couponInfo.getName());
        tvYhqMoney2.setText(couponInfo.getAmount());
        // Hides the whole category row when the category name is empty, rather than showing a
        // blank label.
        if (TextUtils.isEmpty(couponInfo.getCateName())) {
            llCate.setVisibility(View.GONE);
        } else {
            llCate.setVisibility(View.VISIBLE);
            tvYhqCatename.setText(couponInfo.getCateName());
        }
        //分割优惠劵金额，如100.5，取整数部分100显示
        String[] couponMoney = couponInfo.getAmount().split("\\.");
        // Shows only the part before the first dot. For example, "100.5" splits into ["100", "5"]
        // and shows "100", "0.00" shows "0", and "50" has no dot and shows "50".
        tvYhqMoney.setText(couponMoney[0]);

        // Default label for a usable coupon; the two checks below overwrite it for used or expired
        // coupons.
        btnReceive.setText(mActivity.getResources().getString(R.string.coupon_btn_use));
        //根据是否已使用或者是否已过期，来判断其样式
        if (couponInfo.getIsUse().equals("true")) {
            ivUsed.setVisibility(View.VISIBLE);
            btnReceive.setEnabled(false);
            btnReceive.setText(mActivity.getResources().getString(R.string.coupon_btn_already_used));
        }
        // "beOverdue" marks an expired coupon and gets the overdue stamp and label instead. Any
        // other value leaves the button enabled.
        if (couponInfo.getIsUse().equals("beOverdue")) {//已过期
            ivOverdue.setVisibility(View.VISIBLE);
            btnReceive.setEnabled(false);
            btnReceive.setText(mActivity.getResources().getString(R.string.coupon_btn_already_overdue));
        }
        // Shared styling for both disabled states: a grey card background and grey text on the
        // amount, the small amount, the condition and the money tip.
        if (couponInfo.getIsUse().equals("true") || couponInfo.getIsUse().equals("beOverdue")) {
            btnReceive.setEnabled(false);
            rlCouponItemBg.setBackground(mActivity.getResources().getDrawable(R.drawable.coupon_item_bg_disable));
            tvYhqMoney.setTextColor(mActivity.getResources().getColor(R.color.font_color_coupon_gray));
            tvYhqMoneyLittle.setTextColor(mActivity.getResources().getColor(R.color.font_color_coupon_gray));
            tvYhqDesc.setTextColor(mActivity.getResources().getColor(R.color.font_color_coupon_gray));
            tvYhqMoneyTip.setTextColor(mActivity.getResources().getColor(R.color.font_color_coupon_gray));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns the layout whose view ids the binding class resolves into this activity's fields.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_detail;
    }

}
