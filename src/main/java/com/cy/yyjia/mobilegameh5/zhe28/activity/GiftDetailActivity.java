/*
 * Shows one gift, whose id comes from the "gift_id" intent extra, and lets a logged-in user claim
 * its code or view it again. requestData fetches the detail, starts a separate request for other
 * gifts of the same game, and then fills the views in setDetailInfo. isReceive and giftCode hold
 * the claim state, and either setDetailInfo (when the detail already carries a code) or a
 * successful receiveGift sets them. The receive button reads that state to choose between showing
 * the code dialog and sending a claim request.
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

public class GiftDetailActivity extends BaseActivity {
    @BindView(R.id.gift_receiver)
    RelativeLayout controlGift;
    @BindView(R.id.tv_receive)
    TextView tvReceive;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_gift_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_catagory_name)
    TextView tvCatagoryName;
    @BindView(R.id.tv_catagory_name2)
    TextView tvContent;

    @BindView(R.id.tv_percent)
    TextView tvPercent;

    @BindView(R.id.tv_gift_instr)
    TextView tvInstr;
    @BindView(R.id.tv_gift_useage)
    TextView tvGiftUseage;

    @BindView(R.id.gift_detail_recycle)
    RecyclerView recyclerView;
    @BindView(R.id.above_recycle)
    TextView aboveRecycle;

    @BindView(R.id.tv_need_integral)
    TextView giftCredit;
    @BindView(R.id.tv_change_time)
    TextView tvChangeTime;
    @BindView(R.id.tv_code)
    TextView tvCode;

    @BindView(R.id.rl_get_condition)
    RelativeLayout rlGetCondition;
    @BindView(R.id.rl_change_time)
    RelativeLayout rlChangeTime;

    @BindView(R.id.show_integral)
    LinearLayout showIntegral;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.tv_gift_condition)
    TextView tvCondition;
    @BindView(R.id.relate_gift)
    RelativeLayout relateGift;

    /**
     * Stays null if the activity was started with no intent, and is then sent in the requests as
     * it is.
     */
    private String giftId;
    private GiftDetailAdapter mAdapter;
    /**
     * Becomes true once a code is known. From then on the receive button opens the code dialog and
     * sends no new claim.
     */
    private boolean isReceive;
    private String giftCode;
    private List<GiftInfo> list = new ArrayList<>();

    @OnClick({R.id.iv_left, R.id.gift_receiver})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                JumpUtils.finish(mActivity);
                break;
            case R.id.gift_receiver:
                // Users who are not logged in are sent to LoginActivity, and nothing is claimed.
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
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        if (getIntent() != null) {
            giftId = getIntent().getStringExtra("gift_id");
        }
        tvTitle.setText("礼包详情");
        initAdapter();
        initToolBar();
        requestData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gift_detail;
    }

    private void initAdapter() {
        mAdapter = new GiftDetailAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(mAdapter);
        recyclerView.addItemDecoration(new SpacingItemDecoration(mActivity, 1, getResources().getDimensionPixelSize(R.dimen.item_line), R.color.spacing_line_thick));
    }

    protected void initToolBar() {
    }

    private void requestData() {
        // A "detail" request with the gift id; the paging arguments stay empty.
        HttpModel.getGiftList(mActivity, "detail", SPModel.getUserId(mActivity), "", giftId, "", "", "", new CodeDataResult() {
            @Override
            public void onSuccess(String result) {
                GiftInfo info = JsonUtils.GsonToBean(result, GiftInfo.class);
                if (info != null) {
                    // The related-gifts request starts before the views are filled. The two
                    // requests run independently, so either one can finish first.
                    getGiftRelate(info.getGameId());
                    setDetailInfo(info);
                }
            }

            @Override
            public void onError(int code, String error, Exception e) {

            }
        });
    }

    private void receiveGift() {
        HttpModel.getGiftList(mActivity, "gift", SPModel.getUserId(mActivity), "", giftId, "", "", "", new CodeDataResult() {
            @Override
            public void onSuccess(String result) {
                // Any non-null result counts as a claim that worked. The code is read from its
                // "code" field, stored, and shown at once in the dialog.
                if (result != null) {
                    isReceive = true;
                    giftCode = JsonUtils.getObjectJson(result, "code");
                    tvReceive.setText(R.string.gift_code_search);
                    new GiftCodeDialog(mActivity, giftCode).show();
                    ToastUtils.showShortToast(mActivity, R.string.receive_successful);
                } else {
                    ToastUtils.showShortToast(mActivity, R.string.receive_failure);
                }
            }

            @Override
            public void onError(int code, String error, Exception e) {
                ToastUtils.showShortToast(mActivity, R.string.receive_failure);
            }
        });
    }

    private void setDetailInfo(GiftInfo info) {
        // A code counts only if it is non-null, non-empty and not the literal text "null", the
        // same test used further down.
        if (info.getCode() != null && info.getCode().length() > 0 && !info.getCode().equals("null")) {
            isReceive = true;
            giftCode = info.getCode();
        }
        tvName.setText(info.getName());
        tvContent.setText(info.getGameName());
        tvInstr.setText(Html.fromHtml(info.getContent()));
        tvGiftUseage.setText(Html.fromHtml(info.getHowToUser()));
        tvCatagoryName.setText(info.getCategoryName());

        // Both times being "0" selects a fixed label. Otherwise each value is read as seconds and
        // multiplied by 1000 for formatTime; for example, "100" becomes 100000 ms.
        if (info.getStartTime().equals("0") && info.getEndTime().equals("0")) {
            tvStartDate.setText("永久有效");
        } else {
            String startTime = DateUtils.formatTime(Long.valueOf(info.getStartTime()) * 1000L);
            String endTime = DateUtils.formatTime(Long.valueOf(info.getEndTime()) * 1000L);
            tvStartDate.setText(getString(R.string.gift_detail_time, startTime, endTime));
        }

        // getPercent must hold a whole number. For example, "35" sets the bar to 35 and the text
        // to "35%".
        progressBar.setProgress(Integer.parseInt(info.getPercent()));
        tvPercent.setText(info.getPercent() + "%");
        // The same icon is loaded twice, once with the value 16 into the icon view and once with a
        // blur transform into the background.
        GlideTool.getInstance().loadImage(mActivity, info.getIcon(), ivIcon, 16);
        Glide.with(mActivity).load(info.getIcon())
                .apply(RequestOptions.bitmapTransform(new GlideBlurformation(mActivity))).into(ivBg);

        // Like the checks above and below, this one also treats the literal string "null" as no
        // code.
        if (!TextUtils.isEmpty(info.getCode()) && !info.getCode().equals("null"))
            tvReceive.setText(R.string.gift_code_search);

        // A null or "0" credit hides both credit rows. Otherwise the credit value is placed
        // between two fixed text pieces and both rows are shown.
        if (info.getCredit() != null && !info.getCredit().equals("0")) {
            tvCondition.setText("需要" + info.getCredit() + "积分");
            rlGetCondition.setVisibility(View.VISIBLE);
            showIntegral.setVisibility(View.VISIBLE);
        } else {
            showIntegral.setVisibility(View.GONE);
            rlGetCondition.setVisibility(View.GONE);
        }

        // The row is shown only when the value is non-empty.
        if (!TextUtils.isEmpty(info.getServicelife())) {
            tvChangeTime.setText(info.getServicelife());
            rlChangeTime.setVisibility(View.VISIBLE);
        } else {
            rlChangeTime.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(info.getCode()) && !info.getCode().equals("null")) {
            tvCode.setText(info.getCode());
            llCode.setVisibility(View.VISIBLE);
        } else {
            llCode.setVisibility(View.GONE);
        }
    }

    private void getGiftRelate(String gameId) {
        // Asks for the list filtered by this gift's game id, passing "1" and "8" in the paging
        // positions.
        HttpModel.getGiftList(mActivity, "list", SPModel.getUserId(mActivity), gameId, "", "", "1", "8", new CodeDataResult() {
            @Override
            public void onSuccess(String result) {
                String list = JsonUtils.getObjectJson(result, "list");
                if (!TextUtils.isEmpty(list)) {
                    List<GiftInfo> gList = JsonUtils.jsonToList(list, GiftInfo.class);
                    if (gList != null && gList.size() > 0) {
                        // refreshItem is used here, not the appending call, so the adapter holds
                        // only this response.
                        mAdapter.refreshItem(gList);
                    } else {
                        // A list that parses to no items hides the related section. A missing
                        // "list" field leaves the section as it is in the layout.
                        relateGift.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(int code, String error, Exception e) {

            }
        });
    }
}
