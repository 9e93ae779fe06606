/*
 * Loads one mall item by id, fills the page from the reply, and handles the back and exchange
 * buttons. requestData and setDetailInfo run on create and again after every successful exchange,
 * so the percent and other fields are refreshed from the server rather than patched locally. The
 * exchange button checks the stored login flag first and routes to login otherwise. The exchange
 * request takes its user id and contact fields from SPModel, so it uses whatever was last stored
 * there.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.zhe28.bean.MallGoodsInfo;
import com.cy.yyjia.mobilegameh5.zhe28.event.CreditEvent;
import com.cy.yyjia.mobilegameh5.zhe28.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.zhe28.model.HttpModel;
import com.cy.yyjia.mobilegameh5.zhe28.model.SPModel;
import com.cy.yyjia.mobilegameh5.zhe28.utils.DateUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.ToastUtils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.glideconfig.GlideBlurformation;
import com.cy.yyjia.mobilegameh5.zhe28.widget.glideconfig.GlideTool;

import org.greenrobot.eventbus.EventBus;

/**
 * One item of the points mall, identified by the "mallGoods_id" extra. A logged-in user exchanges
 * points for it; physical goods go to the address kept in the user's settings. After an exchange the
 * new balance is stored and announced with a CreditEvent.
 */
public class MallgoodsDetailActivity extends BaseActivity {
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
    @BindView(R.id.tv_catagory_name)
    TextView tvContent;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_percent)
    TextView tvPercent;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.relate_gift)
    RelativeLayout relateGift;
    @BindView(R.id.show_integral)
    LinearLayout showIntegral;
    @BindView(R.id.use_method)
    TextView userMethod;
    @BindView(R.id.content)
    TextView contentType;
    @BindView(R.id.gift_receiver)
    RelativeLayout controlGift;
    @BindView(R.id.tv_need_integral)
    TextView giftCredit;

    /**
     * Read once in onCreate and reused by both the detail and the exchange requests; it stays null
     * if the extra is missing.
     */
    private String goodsId;

    @OnClick({R.id.iv_left, R.id.gift_receiver})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                JumpUtils.finish(mActivity);
                break;
            case R.id.gift_receiver:
                // Only the stored login flag is checked; a logged-out tap opens the login screen
                // and does not exchange afterwards.
                if (SPModel.getLoginStatus(mActivity)) {
                    exchange();
                } else {
                    JumpUtils.Jump2OtherActivity(mActivity, LoginActivity.class);
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mallgoods_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        if (getIntent() != null) {
            goodsId = getIntent().getStringExtra("mallGoods_id");
        }
        // Hidden for the whole life of the page; setDetailInfo shows the points block instead.
        relateGift.setVisibility(View.GONE);
        requestData();
    }

    private void requestData() {
        // "detail" selects the detail action, and the two trailing parameters are sent as empty
        // strings.
        HttpModel.getMallgoodsInfo(mActivity, "detail", goodsId, "", "", new CodeDataResult() {
            @Override
            public void onSuccess(String data) {
                MallGoodsInfo info = JsonUtils.GsonToBean(data, MallGoodsInfo.class);
                // A reply that does not parse to an item leaves the page as it was, with no
                // message.
                if (info != null) {
                    setDetailInfo(info);
                }
            }

            @Override
            public void onError(int code, String error, Exception e) {
                ToastUtils.showShortToast(mActivity, error);
            }
        });
    }

    private void setDetailInfo(MallGoodsInfo info) {
        // Any type other than "physical", including a missing one, gets the card/coupon labels on
        // the next three lines.
        boolean physical = "physical".equals(info.getType());
        tvName.setText(info.getName());
        tvContent.setText(physical ? "实物商品" : "礼包卡券");
        contentType.setText(physical ? "商品介绍" : "卡券内容");
        userMethod.setText(physical ? "兑换说明" : "使用方法");
        tvInstr.setText(Html.fromHtml(info.getContent()));
        tvGiftUseage.setText(Html.fromHtml(info.getUseMethod()));
        // Two "0" times mean no limit and show the permanent label. Otherwise the values are
        // seconds scaled to milliseconds, e.g. "3600" becomes 3600000 before formatting.
        if (info.getStartTime().equals("0") && info.getEndTime().equals("0")) {
            tvStartDate.setText("永久有效");
        } else {
            tvStartDate.setText(getString(R.string.gift_detail_time,
                    DateUtils.formatTime(Long.valueOf(info.getStartTime()) * 1000L),
                    DateUtils.formatTime(Long.valueOf(info.getEndTime()) * 1000L)));
        }
        // The percent string must parse as an integer; e.g. "45" sets the bar's progress to 45 and
        // the label to "45%".
        progressBar.setProgress(Integer.parseInt(info.getPercent()));
        tvPercent.setText(info.getPercent() + "%");
        giftCredit.setText(info.getCredit());
        showIntegral.setVisibility(View.VISIBLE);
        tvReceive.setText(R.string.exchange_now);
        // The same picture is loaded twice: once as the icon through GlideTool, and once blurred
        // as the page background.
        GlideTool.getInstance().loadImage(mActivity, info.getPic(), ivIcon, 16);
        Glide.with(mActivity).load(info.getPic())
                .apply(RequestOptions.bitmapTransform(new GlideBlurformation(mActivity))).into(ivBg);
    }

    private void exchange() {
        // Sends the stored address, nickname and phone with every exchange whatever the item's
        // type, followed by two empty trailing fields.
        HttpModel.getgoodsOrder(mActivity, "exc", SPModel.getUserId(mActivity), goodsId, SPModel.getAddress(mActivity),
                SPModel.getNickName(mActivity), SPModel.getTelephone(mActivity), "", "", new CodeDataResult() {
                    @Override
                    public void onSuccess(String data) {
                        ToastUtils.showShortToast(mActivity, R.string.exchange_successful);
                        // Stores the reply's allCredit as the new balance before the event is
                        // posted, so anything that reads the stored balance on that event sees the
                        // new figure.
                        SPModel.setUserCredit(mActivity, JsonUtils.getObjectJson(data, "allCredit"));
                        EventBus.getDefault().post(new CreditEvent());
                        // Reloads the item so fields such as the percent reflect the exchange.
                        requestData();
                    }

                    @Override
                    public void onError(int code, String error, Exception e) {
                        // A failure only shows the server's message; the stored balance and the
                        // page stay unchanged.
                        ToastUtils.showShortToast(mActivity, error);
                    }
                });
    }
}
