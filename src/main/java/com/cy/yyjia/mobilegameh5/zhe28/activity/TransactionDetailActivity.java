/*
 * Shows the detail of one account offered for sale, chosen by the "roleId" extra that
 * activityStart puts on the intent. onCreate reads that id and init sends a single "detail"
 * request. On success the JSON is parsed into info, and setDisplayData fills the views, the
 * screenshot strip and the grid of extra items. Clicks on the bound views all go through
 * onViewClicked. Buying and sharing both depend on info, so they do nothing until the request has
 * succeeded.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.adapter.TransactionDetailMoreAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.zhe28.bean.SellSubsidiaryInfo;
import com.cy.yyjia.mobilegameh5.zhe28.constants.Globals;
import com.cy.yyjia.mobilegameh5.zhe28.dialog.BuyPhoneTipDialog;
import com.cy.yyjia.mobilegameh5.zhe28.dialog.BuyerTipDialog;
import com.cy.yyjia.mobilegameh5.zhe28.dialog.ShareGameDialog;
import com.cy.yyjia.mobilegameh5.zhe28.dialog.TransactionTipDialog;
import com.cy.yyjia.mobilegameh5.zhe28.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.zhe28.model.HttpModel;
import com.cy.yyjia.mobilegameh5.zhe28.model.SPModel;
import com.cy.yyjia.mobilegameh5.zhe28.utils.DateUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.LogUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.ScreenUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.ToastUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.Utils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.ScreenShot;
import com.cy.yyjia.mobilegameh5.zhe28.widget.glideconfig.GlideRoundTransform;
import com.cy.yyjia.mobilegameh5.zhe28.widget.glideconfig.GlideTool;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.List;

/**
 * 交易详情界面
 */
public class TransactionDetailActivity extends BaseActivity {

    /**
     * These fields are filled by TransactionDetailActivity_ViewBinding from the id in each
     * annotation, and set back to null when it unbinds.
     */
    @BindView(R.id.rl_role_image)
    ImageView roleImage;
    @BindView(R.id.td_role_name)
    TextView roleName;
    @BindView(R.id.td_shelves_time)
    TextView shelvesTime;
    @BindView(R.id.td_role_price)
    TextView rolePrice;
    @BindView(R.id.td_recommend_reason)
    TextView recommendReason;
    @BindView(R.id.td_role_consumed)
    TextView roleConsumed;
    @BindView(R.id.td_district_service)
    TextView districtService;
    @BindView(R.id.td_role)
    TextView tdRole;
    @BindView(R.id.ll_screen)
    LinearLayout llScreen;
    @BindView(R.id.td_title)
    TextView title;
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.iv_shenfenrenzheng)
    ImageView ivShenfenrenzheng;
    @BindView(R.id.iv_already_sell)
    ImageView ivAlreadySell;
    @BindView(R.id.ll_buyline)
    LinearLayout llBuyline;
    @BindView(R.id.td_purchase)
    Button tdPurchase;
    @BindView(R.id.iv_question)
    ImageView ivQuestion;

    /**
     * A new instance is made on every purchase click, and this field holds the latest one.
     */
    private BuyPhoneTipDialog buyPhoneTipDialog;
    private BuyerTipDialog buyerTipDialog;

    private List<String> picList;
    private TransactionDetailMoreAdapter moreAdapter;

    private String id;

    private Activity mActivity;
    /**
     * Screenshot loads share these two fields, so they hold the size of whichever bitmap finished
     * loading last.
     */
    private int imageWidth;
    private int imageHeight;

    /**
     * Stays null until the detail request succeeds and parses; shareGame and buySubsidiary both
     * check for that.
     */
    private SellSubsidiaryInfo info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        // Kept as a field because the anonymous callbacks and dialogs below need the activity as
        // their context.
        mActivity = this;
        // If the extra is absent, id stays null and the detail request is still sent with it.
        if (getIntent() != null) {
            Intent intent = getIntent();
            id = intent.getStringExtra("roleId");
        }
        title.setText("出售小号详情");
        init();
    }

    /**
     * Puts the id under "roleId", the same key onCreate reads, so the two keys must stay in step.
     */
    public static void activityStart(Context context, String roleId) {
        Bundle args = new Bundle();
        args.putString("roleId", roleId);
        Intent intent = new Intent(context, TransactionDetailActivity.class);
        intent.putExtras(args);
        context.startActivity(intent);
    }

    private void init() {
        requestDetailData();
    }

    /**
     * Handles the five ids bound in the binding class, which wraps each click in a debouncing
     * listener before it gets here.
     */
    @OnClick({R.id.iv_left, R.id.iv_question, R.id.td_purchase, R.id.td_share, R.id.td_transactionrule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_question:
                TransactionTipDialog transactionTipDialog = new TransactionTipDialog(mActivity);
                transactionTipDialog.show();
                break;
            case R.id.td_purchase:
                buyPhoneTipDialog = new BuyPhoneTipDialog();
                //传递参数给dialog
                Bundle mBundle = new Bundle();
                // The dialog is given an empty argument bundle.
                buyPhoneTipDialog.setArguments(mBundle);
                //设置回调
                buyPhoneTipDialog.setReturnListener(new BuyPhoneTipDialog.onReturnListener() {
                    @Override
                    public void resultResut(String payType, String mBankPayChannel) {
                        // Runs when the dialog reports a pay type and bank channel; it reads info,
                        // so it does nothing until the detail has loaded.
                        buySubsidiary(payType, mBankPayChannel);
                    }
                });
                //显示dialog
                buyPhoneTipDialog.show(getSupportFragmentManager(), null);
                break;
            case R.id.td_share:
                shareGame();
                break;
            case R.id.td_transactionrule:
                JumpUtils.Jump2OtherActivity(mActivity, TradeNoteActivity.class);
                break;
        }
    }

    /**
     * Builds the pay string for an "order" from the listing's account id and seller uid plus the
     * chosen pay type and channel, then opens PayActivity with it as the "pay" extra.
     */
    private void buySubsidiary(String payType, String payChannel) {
        if (info == null) {
            return;
        }
        String pay = HttpModel.getPayParams(mActivity, "order", info.getAccountId(), info.getUid(),
                "", "", "", payType, payChannel, "", "");
        Bundle extras = new Bundle();
        extras.putString("pay", pay);
        JumpUtils.Jump2OtherActivity(mActivity, PayActivity.class, extras);
    }

    /**
     * Asks for the listing with action "detail" and this id. The error callback is empty, so a
     * failed request leaves the screen unfilled and info null.
     */
    private void requestDetailData() {
        HttpModel.saleSubsidiary(mActivity, "detail", id, "", "", "", null, "", "",
                "0", "0", "", "", "", "", "", "", "", "", "", "", new CodeDataResult() {
                    @Override
                    public void onSuccess(String dataStr) {
                        // If parsing fails, info stays null and nothing below runs.
                        info = JsonUtils.GsonToBean(dataStr, SellSubsidiaryInfo.class);
                        if (info != null) {
                            setDisplayData(info);
                            // The grid is fed from the listing's getMore list.
                            moreAdapter = new TransactionDetailMoreAdapter(mActivity, info.getMore());
                            gridView.setAdapter(moreAdapter);
                        }
                    }

                    @Override
                    public void onError(int code, String msg, Exception e) {

                    }
                });
    }

    private void setDisplayData(SellSubsidiaryInfo info) {
        // A listing whose trade type is "buy" cannot be purchased from here, so the button is
        // disabled.
        if (info.getTreadType().equals("buy")) {
            tdPurchase.setEnabled(false);
            tdPurchase.setClickable(false);
        }
        // When the listing belongs to the signed-in user, the button is disabled and its text
        // shows the status. A status not in the switch keeps the current text.
        if (SPModel.getUserId(mActivity).equals(info.getUid())) {
            tdPurchase.setEnabled(false);
            tdPurchase.setClickable(false);
            //状态(locking待支付,sell出售中,selled已出售,beback被驳回,outline已下架,got已购买,confirm待确认收货,pending待审核)
            switch (info.getStatus()) {
                case "pending":
                    tdPurchase.setText("待审核");
                    break;
                case "sell":
                    tdPurchase.setText("出售中");
                    break;
                case "selled":
                    tdPurchase.setText("已出售");
                    break;
                case "beback":
                    tdPurchase.setText("被驳回");
                    break;
                case "outline":
                    tdPurchase.setText("已下架");
                    break;
                case "locking":
                    tdPurchase.setText("待支付");
                    break;
                case "got":
                    tdPurchase.setText("已购买");
                    break;
                case "confirm":
                    tdPurchase.setText("待确认收货");
                    break;
            }
        }
        // A missing verified flag is set to "false", so the check below treats it as unverified.
        if (TextUtils.isEmpty(info.getIsRealNameVerified())) {
            info.setIsRealNameVerified("false");
        }
        // Saturation 0 turns the verification icon grey for any value other than "true".
        if (!info.getIsRealNameVerified().equals("true")) {
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0);
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(
                    cm);
            ivShenfenrenzheng.setColorFilter(filter);
        }

        // The sold badge shows only for "confirm" and "selled"; every other status hides it.
        if (info.getStatus().equals("confirm") || info.getStatus().equals("selled")) {
            ivAlreadySell.setVisibility(View.VISIBLE);
        } else {
            ivAlreadySell.setVisibility(View.GONE);
        }
        roleConsumed.setText(info.getTotalMoney());
        roleName.setText(info.getName());
        rolePrice.setText(info.getSellMoney());
        GlideTool.getInstance().loadImage(this, info.getGameIcon(), roleImage, 16);
        districtService.setText(info.getService());
        tdRole.setText(info.getRoleName());
        shelvesTime.setText(DateUtils.formatDates(info.getDateline()));
        recommendReason.setText(info.getDescription());
        // The strip is built only when there is at least one picture. Clearing it first stops a
        // second call from adding duplicate images.
        if (info.getPic() != null && info.getPic().size() > 0) {
            int width = ScreenUtils.getScreenWidth(this);
            final List<String> pic = info.getPic();
            final ScreenShot screenShot = new ScreenShot();
            screenShot.setPhoteUrls(pic);
            llScreen.removeAllViews();
            for (int i = 0; i < pic.size(); i++) {
                ImageView imageView = (ImageView) LayoutInflater.from(this).inflate(R.layout.item_imageview_recommend_screen, llScreen, false);
                // The load is asynchronous, so the size it records is usually not ready when the
                // check below runs. On the first pass both fields are still 0, which picks the
                // portrait layout; the view is sized again once the bitmap is ready.
                Glide.with(this).asBitmap().load(pic.get(i)).transform(new GlideRoundTransform(16)).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        imageHeight = resource.getHeight();
                        imageWidth = resource.getWidth();
                        imageView.setLayoutParams(screenParams(width, imageHeight, imageWidth));
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
                // Sizes the view from the shared fields as they are now; the bitmap callback above
                // sizes it again later.
                imageView.setLayoutParams(screenParams(width, imageHeight, imageWidth));
                // This second load draws the picture into the view; the first load only measures
                // the bitmap.
                Glide.with(this).load(pic.get(i)).transform(new GlideRoundTransform(16)).into(imageView);
                // Copied into a final local so the click listener opens the viewer at this
                // picture's position.
                final int imageIndex = i;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //保存当前位置
                        screenShot.setPosition(imageIndex);
                        //保底包含当前点击图片的position
                        Intent intent = new Intent();
                        // ScreenShot carries every URL plus the clicked position. NEW_TASK is set
                        // because the start uses the application context.
                        intent.putExtra("phone", screenShot);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setClass(getApplicationContext(), AppScreenActivity.class);
                        startActivity(intent);
                    }
                });
                llScreen.addView(imageView);
            }
        }
    }

    /**
     * Landscape (height < width) gives one wide tile; anything else, including 0x0, gives a narrow
     * tile about a third as wide. With screenWidth 1080, landscape is 1040 x (int)(1040/1.7) =
     * 1040 x 611. Portrait is (1080-90)/3 = 330 wide and (1040/3 = 346) * 1.7 = 588 high, using
     * integer division first. Both get a 20px right margin.
     */
    private LinearLayout.LayoutParams screenParams(int screenWidth, int height, int width) {
        LinearLayout.LayoutParams params;
        if (height < width) {
            params = new LinearLayout.LayoutParams(screenWidth - 40, (int) ((screenWidth - 40) / 1.7));
        } else {
            params = new LinearLayout.LayoutParams((screenWidth - 90) / 3, (int) (((screenWidth - 40) / 3) * 1.7));
        }
        params.setMargins(0, 0, 20, 0);
        return params;
    }

    /**
     * Shares a web link to the API URL, titled with the listing name, with the game icon as
     * thumbnail and the name in the description.
     */
    private void shareGame() {
        if (info == null) {
            return;
        }
        //分享链接
        String url = Globals.API_URL;
        String title = info.getName();
        //分享图标
        String icon = info.getGameIcon();
        UMImage umImage = new UMImage(mActivity, icon);
        //分享内容
        String content = "好游戏一起玩\r\n我正在玩[" + title + "]";
        //创建一个网页分享对象
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setDescription(Utils.checkEmpty(content));//描述
        web.setThumb(umImage);  //缩略图
        ShareGameDialog dialog = new ShareGameDialog(mActivity);
        dialog.share(web, umShareListener);
        dialog.show();
    }

    /**
     * Shows a toast on success or failure and logs the throwable's message on failure; start and
     * cancel do nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.showShortToast(mActivity, "分享成功了");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showShortToast(mActivity, "分享失败啦");
            if (t != null) {
                LogUtils.E("throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    /**
     * Layout resource this activity supplies to BaseActivity.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_transaction_detail;
    }
}
