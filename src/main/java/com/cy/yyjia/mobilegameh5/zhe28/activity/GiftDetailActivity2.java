/*
 * Shows one gift package, picked by the "gift_id" intent extra, and lets the user claim its code.
 * onCreate sets up the related-gift list and then calls requestData. Its success callback starts
 * getGiftRelate with the gift's game id and fills the screen through setDetailInfo. isReceive and
 * giftCode are shared by setDetailInfo, receiveGift and click. Once a code is known, from the
 * detail or from a successful claim, the claim button reopens the code dialog instead of sending
 * another request. All three requests go through HttpModel.getGiftList, told apart by their first
 * string argument: "detail", "gift" or "list".
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.adapter.GiftDetailAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.zhe28.bean.GiftInfo;
import com.cy.yyjia.mobilegameh5.zhe28.dialog.GiftCodeDialog;
import com.cy.yyjia.mobilegameh5.zhe28.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.zhe28.model.HttpModel;
import com.cy.yyjia.mobilegameh5.zhe28.model.SPModel;
import com.cy.yyjia.mobilegameh5.zhe28.utils.DateUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.ToastUtils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.decoration.SpacingItemDecoration;
import com.cy.yyjia.mobilegameh5.zhe28.widget.glideconfig.GlideBlurformation;
import com.cy.yyjia.mobilegameh5.zhe28.widget.glideconfig.GlideTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼包详情
 * */
public class GiftDetailActivity2 extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_receive)
    TextView tvReceive;
    @BindView(R.id.tv_gift_instr)
    TextView tvInstr;
    @BindView(R.id.tv_gift_useage)
    TextView tvGiftUseage;
    @BindView(R.id.tv_gift_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_catagory_name2)
    TextView tvContent;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_percent)
    TextView tvPercent;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.gift_detail_recycle)
    RecyclerView recyclerView;

    /**
     * Adapter for the related gifts. It is created in initAdapter before any request is sent,
     * because getGiftRelate's callback writes into it.
     */
    private GiftDetailAdapter mAdapter;
    @BindView(R.id.relate_gift)
    RelativeLayout relateGift;
    @BindView(R.id.above_recycle)
    TextView aboveRecycle;
    @BindView(R.id.show_integral)
    LinearLayout showIntegral;
    @BindView(R.id.gift_receiver)
    RelativeLayout controlGift;
    @BindView(R.id.tv_need_integral)
    TextView giftCredit;
    @BindView(R.id.tv_gift_condition)
    TextView tvCondition;
    @BindView(R.id.tv_change_time)
    TextView tvChangeTime;
    @BindView(R.id.tv_catagory_name)
    TextView tvCatagoryName;
    @BindView(R.id.rl_get_condition)
    RelativeLayout rlGetCondition;
    @BindView(R.id.rl_change_time)
    RelativeLayout rlChangeTime;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.ll_code)
    LinearLayout llCode;

    private List<GiftInfo> list;

    /**
     * Claimed code and its flag are set either by setDetailInfo, when the detail already carries a
     * code, or by receiveGift after a successful claim. click reads both to choose between showing
     * the dialog and claiming.
     */
    private String giftCode;
    /**
     * Comes from the "gift_id" extra and stays null when the intent lacks it; it is passed
     * unchanged to both the detail and the claim request.
     */
    private String giftId;
    private boolean isReceive;

    public GiftDetailActivity2() {
        list = new ArrayList<>();
    }

    /**
     * A logged-out user is sent to LoginActivity whatever the claim state. A logged-in user with a
     * known code gets the code dialog, and otherwise a claim request.
     */
    @OnClick({R.id.iv_left, R.id.gift_receiver})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.gift_receiver:
                if (SPModel.getLoginStatus(mActivity)) {
                    if (isReceive) {
                        tvReceive.setText(R.string.gift_code_search);
                        new GiftCodeDialog(mActivity, giftCode).show();
                    } else {
                        receiveGift();
                    }
                } else {
                    JumpUtils.Jump2OtherActivity(mActivity, LoginActivity.class);
                }
                break;
            case R.id.iv_left:
                JumpUtils.finish(mActivity);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gift_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        setAndroidNativeLightStatusBar(mActivity, false);
        // Must be read before requestData runs, since both that request and a later claim send
        // giftId.
        if (getIntent() != null) {
            giftId = getIntent().getStringExtra("gift_id");
        }
        tvTitle.setText("礼包详情");
        // The adapter has to exist before requestData, because the detail callback chains into
        // getGiftRelate, which refreshes it.
        initAdapter();
        initToolBar();
        requestData();
    }

    private void initAdapter() {
        mAdapter = new GiftDetailAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(mAdapter);
        // Divider thickness is the item_line dimension in pixels, and its colour is
        // spacing_line_thick.
        recyclerView.addItemDecoration(new SpacingItemDecoration(mActivity, LinearLayoutManager.VERTICAL
            , getResources().getDimensionPixelSize(R.dimen.item_line), R.color.spacing_line_thick));
    }

    /**
     * 获取礼包详情信息
     * */
    private void requestData() {
        // A reply that does not parse into a GiftInfo leaves the screen untouched, and errors are
        // ignored, so the page keeps what its layout shows by default.
        HttpModel.getGiftList(mActivity, "detail", SPModel.getUserId(mActivity), "", giftId, "", "", "", new CodeDataResult() {
            @Override
            public void onSuccess(String data) {
                GiftInfo giftInfo = JsonUtils.GsonToBean(data, GiftInfo.class);
                if (giftInfo != null) {
                    // Related gifts are requested before the details are drawn; both steps use the
                    // same parsed GiftInfo.
                    getGiftRelate(giftInfo.getGameId());
                    setDetailInfo(giftInfo);
                }
            }

            @Override
            public void onError(int code, String msg, Exception e) {

            }
        });
    }

    /**
     * 领取礼包
     * */
    private void receiveGift() {
        HttpModel.getGiftList(mActivity, "gift", SPModel.getUserId(mActivity), "", giftId, "", "", "", new CodeDataResult() {
            @Override
            public void onSuccess(String data) {
                // The reply string itself is the gift code. Storing it with isReceive makes the
                // next tap open the dialog without a new request.
                if (data != null) {
                    isReceive = true;
                    giftCode = data;
                    tvReceive.setText(R.string.gift_code_search);
                    new GiftCodeDialog(mActivity, data).show();
                    ToastUtils.showShortToast(mActivity, R.string.receive_successful);
                } else {
                    ToastUtils.showShortToast(mActivity, R.string.receive_failure);
                }
            }

            @Override
            public void onError(int code, String msg, Exception e) {
                // Network or server errors show the same failure toast as a null reply.
                ToastUtils.showShortToast(mActivity, R.string.receive_failure);
            }
        });
    }

    /**
     * 显示礼包信息
     * */
    private void setDetailInfo(GiftInfo giftInfo) {
        // Only a non-empty code other than the text "null" marks the gift as claimed, so the
        // button then reopens the dialog instead of claiming again.
        if (giftInfo.getCode() != null && giftInfo.getCode().length() > 0
                && ! giftInfo.getCode().equals("null")) {
            isReceive = true;
            giftCode = giftInfo.getCode();
        }
        tvName.setText(giftInfo.getName());
        tvContent.setText(giftInfo.getGameName());
        tvInstr.setText(Html.fromHtml(giftInfo.getContent()));
        tvGiftUseage.setText(Html.fromHtml(giftInfo.getHowToUser()));
        tvCatagoryName.setText(giftInfo.getCategoryName());
        // When both times are "0", the gift has no validity window. Otherwise each value is parsed
        // as seconds and multiplied by 1000 for DateUtils, so "1500" becomes 1500000 ms. If only
        // one side is "0", that side is formatted from 0 ms. Both getters must return non-null
        // numeric strings here.
        if (giftInfo.getStartTime().equals("0") && giftInfo.getEndTime().equals("0")) {
            tvStartDate.setText("永久有效");
        } else {
            String startTime = DateUtils.formatTime(Long.valueOf(giftInfo.getStartTime()) * 1000);
            String endTime = DateUtils.formatTime(Long.valueOf(giftInfo.getEndTime()) * 1000);
            tvStartDate.setText(getString(R.string.gift_detail_time, startTime, endTime));
        }
        // One percent string feeds both the bar and the label: "45" gives progress 45 and the text
        // "45%". It must parse as an int.
        progressBar.setProgress(Integer.parseInt(giftInfo.getPercent()));
        tvPercent.setText(giftInfo.getPercent() + "%");
        // The same icon is drawn twice: sharp through GlideTool, and blurred by GlideBlurformation
        // as the page background.
        GlideTool.getInstance().loadImage(mActivity, giftInfo.getIcon(), ivIcon, 16);
        Glide.with(mActivity).load(giftInfo.getIcon())
                .apply(RequestOptions.bitmapTransform(new GlideBlurformation(mActivity)))
                .into(ivBg);
        // Only the button label changes here; the flag and code were already set at the top of
        // this method.
        if (! TextUtils.isEmpty(giftInfo.getCode()) && ! giftInfo.getCode().equals("null")) {
            tvReceive.setText(R.string.gift_code_search);
        }
        // A null or "0" credit hides both credit rows. Any other value makes both visible and puts
        // the required points into the condition text.
        if (giftInfo.getCredit() == null || giftInfo.getCredit().equals("0")) {
            showIntegral.setVisibility(View.GONE);
            rlGetCondition.setVisibility(View.GONE);
        } else {
            tvCondition.setText("需要" + giftInfo.getCredit() + "积分");
            rlGetCondition.setVisibility(View.VISIBLE);
            showIntegral.setVisibility(View.VISIBLE);
        }

        // The exchange-time row appears only when the service-life value is non-empty.
        if (! TextUtils.isEmpty(giftInfo.getServicelife())) {
            tvChangeTime.setText(giftInfo.getServicelife());
            rlChangeTime.setVisibility(View.VISIBLE);
        } else {
            rlChangeTime.setVisibility(View.GONE);
        }

        // The code row is shown for any non-empty code string.
        if (! TextUtils.isEmpty(giftInfo.getCode())) {
            tvCode.setText(giftInfo.getCode());
            llCode.setVisibility(View.VISIBLE);
        } else {
            llCode.setVisibility(View.GONE);
        }

    }

    /**
     * 获取同一游戏的相关礼包
     * */
    private void getGiftRelate(String gameId) {
        // Filters the gift list by this gift's game id and reads the "list" field of the reply.
        HttpModel.getGiftList(mActivity, "list", SPModel.getUserId(mActivity), gameId, "", "", "1", "8", new CodeDataResult() {
            @Override
            public void onSuccess(String data) {
                String json = JsonUtils.getObjectJson(data, "list");
                // A missing or empty "list" field leaves the related section as it was. A parsed
                // list that is null or empty hides the section; otherwise the adapter receives the
                // new items. The local list shadows the field of the same name.
                if (! TextUtils.isEmpty(json)) {
                    List<GiftInfo> list = JsonUtils.jsonToList(json, GiftInfo.class);
                    if (list == null || list.size() <= 0) {
                        relateGift.setVisibility(View.GONE);
                    } else {
                        mAdapter.refreshItem(list);
                    }
                }
            }

            @Override
            public void onError(int code, String msg, Exception e) {

            }
        });
    }

    protected void initToolBar() {
    }

}
