/*
 * Android screen where a user lists a game sub-account for sale. Game and sub-account come from
 * launch extras or from picker screens opened for a result. District, role name, description and
 * second password come from text dialogs, device type from its own dialog, and price from an input
 * whose watcher shows the seller's income after the fee. Picked images are kept in three lists
 * sharing one index: paths, file Uris and Base64 JPEG strings. Confirm validates the rows and
 * opens a phone dialog, whose callback calls sellSubsidiary to send everything through
 * HttpModel.saleSubsidiary.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.zhe28.constants.Globals;
import com.cy.yyjia.mobilegameh5.zhe28.dialog.BuyerTipDialog;
import com.cy.yyjia.mobilegameh5.zhe28.dialog.LoadingDialog;
import com.cy.yyjia.mobilegameh5.zhe28.dialog.MobileTypeDialog;
import com.cy.yyjia.mobilegameh5.zhe28.dialog.SubsidiaryInfoDialog;
import com.cy.yyjia.mobilegameh5.zhe28.dialog.SubsidiaryPhoneTipDialog;
import com.cy.yyjia.mobilegameh5.zhe28.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.zhe28.model.HttpModel;
import com.cy.yyjia.mobilegameh5.zhe28.model.SPModel;
import com.cy.yyjia.mobilegameh5.zhe28.sign.Base64Coder;
import com.cy.yyjia.mobilegameh5.zhe28.utils.FilePathUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.ScreenUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.ToastUtils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.DeletePictureView;
import com.cy.yyjia.mobilegameh5.zhe28.widget.ItemMenuView;
import com.cy.yyjia.mobilegameh5.zhe28.widget.glideconfig.GlideEngine;
import com.cy.yyjia.mobilegameh5.zhe28.widget.glideconfig.GlideTool;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class SellSubsidiaryActivity extends BaseActivity {

    /**
     * Both the game picker and the sub-account picker use this one request code; onActivityResult
     * tells them apart by whether a gameId extra came back.
     */
    private static final int REQUEST_ADD_SAL = 0x0001;//选择游戏或小号的请求码

    @BindView(R.id.add_sale_game)
    ItemMenuView addSaleGame;
    @BindView(R.id.add_sale_subsidiary)
    ItemMenuView addSaleSubsidiary;
    @BindView(R.id.sale_subsidiary_district)
    ItemMenuView saleSubsidiaryDistrict;
    @BindView(R.id.sale_subsidiary_price)
    EditText saleSubsidiaryPrice;
    @BindView(R.id.limit_by_share)
    TextView saleLimit;
    @BindView(R.id.money_by_share)
    TextView computeMoney;
    @BindView(R.id.sale_subsidiary_description)
    ItemMenuView saleSubsidiaryDescription;
    @BindView(R.id.subsidiary_image)
    GridLayout llGallery;
    @BindView(R.id.add_subsidiary_image)
    ImageView addImageView;
    @BindView(R.id.sale_subsidiary_confirm)
    Button saleSubsidiaryConfirm;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    @BindView(R.id.sale_subsidiary_password)
    ItemMenuView saleSubsidiaryPassword;
    @BindView(R.id.add_mobile_type)
    ItemMenuView addMobileType;
    @BindView(R.id.subsidiary_role_name)
    ItemMenuView productName;
    @BindView(R.id.compute_price_module)
    RelativeLayout computePriceModule;

    /**
     * judgeDialogResult routes a confirmed dialog's type through these values; any value other
     * than 1 to 3 fills the second-password row.
     */
    public static final int TYPE_DISTRIST = 1;
    public static final int TYPE_NAME = 2;
    public static final int TYPE_DESCRIPTION = 3;
    public static final int TYPE_SUBPASS = 4;
    /**
     * Image paths that drive the gallery. Index i here matches index i in pictureUris and
     * updatePictures, so additions and deletions must touch all three lists together.
     */
    private List<String> pictureList = new ArrayList<>();
    private String gameName, gameIcon, subsidiaryName, subsidiaryId, gameId;
    private String gameType;
    /**
     * File Uris of the picked images, read by getPictures to build the upload strings.
     */
    private List<Uri> pictureUris = new ArrayList<>();
    /**
     * Base64 JPEG strings sent with the sale request, with a null entry where a file could not be
     * opened so positions stay aligned with pictureUris.
     */
    private List<String> updatePictures = new ArrayList<>();
    private SubsidiaryPhoneTipDialog sellerTipDialog;
    private SubsidiaryInfoDialog subsiDialog;
    /**
     * Overwritten by each bitmap Glide delivers in initPicture, so they hold the size of whichever
     * image finished loading last.
     */
    private float imageHeight;
    private float imageWidth;
    private MobileTypeDialog mobileTypeDialog;
    private BuyerTipDialog buyerTipDialog;
    /**
     * Seller income formatted to two decimals by the price watcher; passed to the phone dialog as
     * "money".
     */
    private String earnGoldCoin;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_sell_subsidiary;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        tvTitle.setText("出售小号");
        tvRight.setText("交易须知");
        tvRight.setVisibility(View.VISIBLE);
        titleBar.setBackgroundColor(mActivity.getResources().getColor(R.color.white));

        // Extras are read before init runs, because init fills the game row and decides on the
        // device-type row from these values.
        if (getIntent()!=null){
            gameName = getIntent().getStringExtra("gameName");
            gameIcon = getIntent().getStringExtra("gameIcon");
            gameId = getIntent().getStringExtra("gameId");
            gameType = getIntent().getStringExtra("gameType");
            // The sub-account is taken only with a non-empty id, so a blank id leaves both name
            // and id null and the sub-account row empty.
            if (getIntent().getStringExtra("subsidiaryId")!=null&&!TextUtils.isEmpty(getIntent().getStringExtra("subsidiaryId"))){
                subsidiaryName = getIntent().getStringExtra("subsidiaryName");
                subsidiaryId = getIntent().getStringExtra("subsidiaryId");
            }
        }


        // init also normalises a null gameType to "", which the gameapp checks on confirm rely on.
        init();
        saleSubsidiaryPrice.setHint("不低于" + Globals.MONEY_MIN + "元");
        saleSubsidiaryPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the price hides the income line rather than computing from an empty
                // string.
                if (TextUtils.isEmpty(saleSubsidiaryPrice.getText().toString())) {
                    computeMoney.setVisibility(View.GONE);
                } else {
                    // Fee is PROFIT_FEE percent of the price, with PROFIT_FEE_LOW as a minimum
                    // fee. With sample values 5 and 5, a price of 50 gives a fee of 2.5, below the
                    // minimum, so income is 50 - 5 = 45.00. A price of 200 gives a fee of 10, so
                    // income is 0.95 * 200 = 190.00.
                    if ((Float.valueOf(Globals.PROFIT_FEE) * 0.01) * Float.valueOf(saleSubsidiaryPrice.getText().toString()) < (Float.valueOf(Globals.PROFIT_FEE_LOW) * 1.0f)) {
                        earnGoldCoin = String.valueOf(String.format("%.2f", Float.valueOf(saleSubsidiaryPrice.getText().toString()) - Float.valueOf(Globals.PROFIT_FEE_LOW) * 1.0f));
                    } else {
                        earnGoldCoin = String.valueOf(String.format("%.2f", (1.0 - (Float.valueOf(Globals.PROFIT_FEE) * 0.01)) * Float.valueOf(saleSubsidiaryPrice.getText().toString())));
                    }
                    computeMoney.setVisibility(View.VISIBLE);
                    computeMoney.setText(getResources().getString(R.string.compute_money, earnGoldCoin));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    /**
     * One handler for every clickable row and button, dispatched by view id.
     */
    @OnClick({R.id.iv_left, R.id.add_sale_subsidiary, R.id.add_sale_game, R.id.sale_subsidiary_district,
            R.id.sale_subsidiary_password, R.id.add_subsidiary_image, R.id.tv_right,
            R.id.sale_subsidiary_description, R.id.sale_subsidiary_confirm, R.id.subsidiary_role_name, R.id.add_mobile_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.add_mobile_type:
                // The dialog is kept in a field so the back key and onDestroy can dismiss it; a
                // confirmed choice only updates the device-type row.
                mobileTypeDialog = new MobileTypeDialog(mActivity, new MobileTypeDialog.OnSelectClickListener() {
                    @Override
                    public void sure(String mobileType) {
                        addMobileType.setData(mobileType);
                    }
                });
                mobileTypeDialog.show();
                break;
            case R.id.add_sale_game:
                // Picking from this list can also return a different game, which onActivityResult
                // applies along with the sub-account.
                Intent intent1 = new Intent(this, AllSubsidiaryActivity.class);
                startActivityForResult(intent1, REQUEST_ADD_SAL); //修改游戏
                break;
            case R.id.add_sale_subsidiary:
                // Sub-accounts are listed per game, so the picker needs a chosen game and receives
                // its name, id, icon and type.
                if (TextUtils.isEmpty(gameId)) {
                    ToastUtils.showShortToast(this, "请先选择游戏");
                    return;
                }
                Intent intent = new Intent(this, SubsidiaryBelongGameActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("game_name", gameName);
                bundle.putBoolean("isSellSubsidiary", true);
                bundle.putString("game_Id", gameId);
                bundle.putString("game_icon", gameIcon);
                bundle.putString("game_type", gameType);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_ADD_SAL);
                break;

            case R.id.tv_right:
                JumpUtils.Jump2OtherActivity(mActivity, TradeNoteActivity.class);
                break;
            case R.id.sale_subsidiary_description:
                String desTip = getResources().getString(R.string.subsidiary_description_tip);
                // The number given here is passed to the dialog as its type; the type the dialog
                // reports back on confirm decides which row judgeDialogResult fills.
                initDialog("商品描述", desTip, 10);//商品描述
                break;
            case R.id.sale_subsidiary_district:
                String districTitle = getResources().getString(R.string.subsidiary_district);
                String districTip = getResources().getString(R.string.subsidiary_district_tip);
                initDialog(districTitle, districTip, 0);//小号区
                break;
            case R.id.sale_subsidiary_password:
                initDialog("二级密码", getResources().getString(R.string.subsidiary_secondpass_tip), TYPE_SUBPASS);//小号密码
                break;
            case R.id.subsidiary_role_name:
                String nameTip = getResources().getString(R.string.subsidiary_name_tip);
                String nameTitle = getResources().getString(R.string.sale_name);
                initDialog(nameTitle, nameTip, 6);//游戏小号昵称
                break;
            case R.id.add_subsidiary_image:
                chooseAlbum();
                break;
            case R.id.sale_subsidiary_confirm:

                // Checks run in screen order and stop at the first empty row with its own toast.
                // Device type is required only for gameapp games, matching init, which hides that
                // row otherwise.
                if (!notEmptyTip(addSaleGame, getResources().getString(R.string.add_game_tip))) {
                    return;
                }

                if (!notEmptyTip(addSaleSubsidiary, getResources().getString(R.string.add_subsi_tip))) {
                    return;
                }

                if (!notEmptyTip(saleSubsidiaryDistrict, getResources().getString(R.string.add_district_tip))) {
                    return;
                }
                if (gameType.equals("gameapp")&&!notEmptyTip(addMobileType, getResources().getString(R.string.add_mobile_tip))) {
                    return;
                }

                if (!notEmptyTip(productName, getResources().getString(R.string.add_productName_tip))) {
                    return;
                }

                if (TextUtils.isEmpty(saleSubsidiaryPrice.getText().toString())) {
                    ToastUtils.showShortToast(mActivity, getResources().getString(R.string.add_price_tip));
                    return;
                }
                // Price must be at least MONEY_MIN, compared as floats; a price equal to the
                // minimum passes.
                if (Float.valueOf(saleSubsidiaryPrice.getText().toString()) < Float.valueOf(Globals.MONEY_MIN)) {
                    ToastUtils.showShortToast(mActivity, "出售的价格必须大于" + Globals.MONEY_MIN);
                    return;
                }

                // Confirmation happens in the phone dialog; its callback hands the phone number
                // and captcha to sellSubsidiary, which sends the request.
                sellerTipDialog = new SubsidiaryPhoneTipDialog();
                Bundle bundle1 = new Bundle();
                bundle1.putString("money",earnGoldCoin);
                sellerTipDialog.setArguments(bundle1);
                sellerTipDialog.setReturnListener(new SubsidiaryPhoneTipDialog.onReturnListener() {
                    @Override
                    public void resultResut(String phone, String captcha) {
                        sellSubsidiary(phone, captcha);
                    }
                });
                sellerTipDialog.show(getSupportFragmentManager(), null);
                break;
        }
    }


    /**
     * Refreshes the rows that depend on the chosen game and sub-account. onActivityResult calls it
     * again after a new game is picked.
     */
    private void init() {

        addSaleGame.setData(gameName);
        // Fee text shows the percentage and the minimum fee that the price watcher uses.
        saleLimit.setText(getResources().getString(R.string.sale_limit, Globals.PROFIT_FEE + "%", Globals.PROFIT_FEE_LOW));
        if (subsidiaryName != null && !TextUtils.isEmpty(subsidiaryName)) {
            addSaleSubsidiary.setData(subsidiaryName);
        }
        if (TextUtils.isEmpty(gameType)){
            gameType = "";
        }
        // Only gameapp games need a device type, so the row is hidden for every other type,
        // including an empty one.
        if (!gameType.equals("gameapp")){
            addMobileType.setVisibility(View.GONE);
        }
    }

    /**
     * A new dialog replaces the field each time, so the back key can only dismiss the most
     * recently opened one.
     */
    private void initDialog(String title, String tip, Integer type) {
        subsiDialog = SubsidiaryInfoDialog.newInstance(title, tip, type);
        subsiDialog.setConfirmListener(new SubsidiaryInfoDialog.onConfirmListener() {
            @Override
            public void confirmListener(String content, int type) {
                judgeDialogResult(content, type);
            }
        });
        subsiDialog.show(getSupportFragmentManager(), null);
    }

    /**
     * Copies confirmed dialog text into the row chosen by type. The fallback branch means an
     * unexpected type overwrites the second password.
     */
    private void judgeDialogResult(String content, int type) {
        if (type == TYPE_DISTRIST) {
            saleSubsidiaryDistrict.setData(content);
        } else if (type == TYPE_NAME) {
            productName.setData(content);
        } else if (type == TYPE_DESCRIPTION) {
            saleSubsidiaryDescription.setData(content);
        } else {
            saleSubsidiaryPassword.setData(content);
        }
    }

    /**
     * Extra keys must match those read in onCreate; onCreate reads the sub-account name only when
     * the id is non-empty.
     */
    public static void activityStart(Context context, String gameName, String gameIcon, String subsidiaryName, String subsidiaryId, String gameId, String gameType) {
        Bundle bundle = new Bundle();
        bundle.putString("gameName", gameName);
        bundle.putString("gameIcon", gameIcon);
        bundle.putString("gameId", gameId);
        bundle.putString("gameType", gameType);
        bundle.putString("subsidiaryName", subsidiaryName);
        bundle.putString("subsidiaryId", subsidiaryId);
        Intent intent = new Intent(context, SellSubsidiaryActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    /**
     * Multi-select gallery without camera or preview, with compression, taking 1 to 6 images per
     * pick. The result arrives in onActivityResult under PictureConfig.CHOOSE_REQUEST. Repeated
     * picks keep appending, while initPicture displays at most 6.
     */
    public void chooseAlbum() {
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_choose_style)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.MULTIPLE)
                .isSingleDirectReturn(false)
                .isCamera(false)//是否显示拍照按钮
                .enableCrop(false)// 是否裁剪
                .previewImage(false)// 是否可预览图片
                .minSelectNum(1)//最小选择数量
                .maxSelectNum(6)
                .withAspectRatio(1, 1)// 裁剪比例
                .isMultipleSkipCrop(true)//多图裁剪是否可跳过裁剪
                .cutOutQuality(50)// 裁剪压缩质量
                .minimumCompressSize(100) // 小于100kb的图片不压缩
                .synOrAsy(true) //同步或异步压缩 true为异步
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .compress(true)//是否压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Closes the device-type dialog if one was opened, then the first of the tip or info
        // dialogs that is still added, and finishes only when neither is. Returning false leaves
        // the key to default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mobileTypeDialog != null) {
                mobileTypeDialog.dismiss();
            }
            if (sellerTipDialog != null && sellerTipDialog.isAdded()) {
                sellerTipDialog.dismiss();
            } else if (subsiDialog != null && subsiDialog.isAdded()) {
                subsiDialog.dismiss();
            } else {
                finish();
            }

        }
        return false;
    }

    /**
     * Only successful results are handled; a cancelled picker leaves every field as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ADD_SAL: //添加出售小号
                    // A sub-account comes back from both pickers, so it is always applied and
                    // replaces any earlier choice.
                    subsidiaryId = data.getStringExtra("subsidiaryId");
                    subsidiaryName = data.getStringExtra("subsidiaryName");
                    addSaleSubsidiary.setData(subsidiaryName);
                    // Picked through the game list, the game comes back with the sub-account.
                    if (data.getStringExtra("gameId") != null) {
                        gameId = data.getStringExtra("gameId");
                        gameName = data.getStringExtra("gameName");
                        gameType = data.getStringExtra("gameType");
                        // Shown before init, which hides it again unless the new game is gameapp,
                        // so switching games toggles the row correctly.
                        addMobileType.setVisibility(View.VISIBLE);
                        init();
                    }
                    break;
                case PictureConfig.CHOOSE_REQUEST://相册回调
                    // Each picked path goes into pictureList and a matching file Uri into
                    // pictureUris.
                    List<LocalMedia> resultList = PictureSelector.obtainMultipleResult(data);
                    if (resultList != null && resultList.size() > 0) {
                        for (int i = 0; i < resultList.size(); i++) {
                            pictureList.add(resultList.get(i).getPath());
                            // Above API 23 the picked path is treated as a Uri and resolved to a
                            // file path through FilePathUtils; on older versions it is used as a
                            // file path directly.
                            if (Build.VERSION.SDK_INT > 23) {
                                pictureUris.add(Uri.fromFile(new File(FilePathUtils.getFilePathByUri(mActivity, Uri.parse(resultList.get(i).getPath())))));
                            } else {
                                pictureUris.add(Uri.fromFile(new File(resultList.get(i).getPath())));
                            }
                        }
                        // The gallery is rebuilt from every stored path, not just the new ones.
                        initPicture(pictureList);
                        // Only the Uris added by this pick are encoded and appended, keeping
                        // updatePictures aligned with pictureUris.
                        getPictures(pictureUris.subList(updatePictures.size(), pictureUris.size()));
                    }
                    break;
            }
        }
    }


    /**
     * Rebuilds the gallery from scratch on each call, hiding the static add button. It shows at
     * most 6 pictures and appends an add tile while fewer than 6 paths exist. For example, 4 paths
     * give 4 tiles plus the add tile, and 6 or more give 6 tiles and no add tile.
     */
    private void initPicture(List<String> photos) {
        llGallery.setVisibility(View.VISIBLE);
        addImageView.setVisibility(View.GONE);
        llGallery.removeAllViews();
        int count = photos.size();
        if (photos.size() > 6) {
            count = 6;
        }
        for (int i = 0; i < count; i++) {
            final DeletePictureView imageView = new DeletePictureView(this);
            // Separate bitmap load used only to record the image size; the visible thumbnail is
            // loaded by GlideTool below.
            Glide.with(mActivity).asBitmap().load(photos.get(i)).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    imageHeight = resource.getHeight();
                    imageWidth = resource.getWidth();
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {

                }
            });
            GlideTool.getInstance().loadImage(mActivity, photos.get(i), imageView.getImg(), 10);
            llGallery.addView(imageView);
            // Copied into a local for the listener; the rebuild after a delete makes sure no stale
            // index outlives a removal.
            int index = i;
            imageView.setDeleteListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The view is removed at once, and the rebuild that follows recreates the
                    // whole grid from the shortened list.
                    llGallery.removeView(imageView);
                    // Removes this picture from every list and rebuilds the gallery, so each
                    // remaining delete listener captures its new index.
                    pictureList.remove(index);
                    pictureUris.remove(index);
                    updatePictures.remove(index);
                    initPicture(pictureList);
                }
            });
        }
        if (photos.size() < 6) {
            setAddImageView();
        }
    }

    /**
     * Decodes each Uri to a bitmap, re-encodes it as JPEG at quality 70 and appends the Base64
     * text to updatePictures. The caller passes only the Uris added since the last call, which
     * keeps the lists aligned. A file that cannot be opened adds null instead of skipping, so
     * positions still match.
     */
    private void getPictures(List<Uri> picList) {
        if (picList != null && picList.size() > 0) {
            for (Uri uri : picList) {
                try {
                    Bitmap mBitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(uri));
                    ByteArrayOutputStream bStream = new ByteArrayOutputStream();
                    mBitmap.compress(Bitmap.CompressFormat.JPEG, 70, bStream);
                    byte[] mByteArray = bStream.toByteArray();
                    String mBaseImage = Base64Coder.encodeLines(mByteArray);
                    updatePictures.add(mBaseImage);

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    updatePictures.add(null);
                }
            }
        }
    }

    /**
     * Add tile, 72 by 71 dp with 7 dp top and left margins, placed after the thumbnails; tapping
     * it opens the picker again so more images are appended.
     */
    private void setAddImageView() {
        ImageView imageView = new ImageView(SellSubsidiaryActivity.this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtils.dp2px(mActivity, 72), ScreenUtils.dp2px(mActivity, 71));
        layoutParams.setMargins(ScreenUtils.dp2px(mActivity, 7), ScreenUtils.dp2px(mActivity, 7), 0, 0);
        imageView.setLayoutParams(layoutParams);
        imageView.setImageResource(R.drawable.add_subsidiary_order_image);
        llGallery.addView(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseAlbum();
            }
        });
    }

    /**
     * 出售小号
     */
    private void sellSubsidiary(String phoneNumber, String picCode) {
        // Loading starts before validation, so every early return below must stop it. These checks
        // repeat the confirm button's row checks, but the minimum-price check is not repeated
        // here.
        LoadingDialog.startDialog(mActivity);
        if (!notEmptyTip(addSaleGame, getResources().getString(R.string.add_game_tip))) {
            LoadingDialog.stopDialog();
            return;
        }
        if (!notEmptyTip(addSaleSubsidiary, getResources().getString(R.string.add_subsi_tip))) {
            LoadingDialog.stopDialog();
            return;
        }
        if (!notEmptyTip(saleSubsidiaryDistrict, getResources().getString(R.string.add_district_tip))) {
            LoadingDialog.stopDialog();
            return;
        }
        if (gameType.equals("gameapp") && !notEmptyTip(addMobileType, getResources().getString(R.string.add_mobile_tip))) {
            LoadingDialog.stopDialog();
            return;
        }

        if (!notEmptyTip(productName, getResources().getString(R.string.add_productName_tip))) {
            LoadingDialog.stopDialog();
            return;
        }
        if (TextUtils.isEmpty(saleSubsidiaryPrice.getText().toString())) {
            ToastUtils.showShortToast(mActivity, getResources().getString(R.string.add_price_tip));
            LoadingDialog.stopDialog();
            return;
        }
        // Second password is optional and is sent as an empty string when unset.
        String subPass = "";
        if (saleSubsidiaryPassword.getData() != null && !TextUtils.isEmpty(saleSubsidiaryPassword.getData())) {
            subPass = saleSubsidiaryPassword.getData();
        }
        // Sends the sale request with the price as typed, the optional description, the Base64
        // image list, district, phone, captcha, password, device type and role name, alongside
        // fixed empty and "0" arguments.
        HttpModel.saleSubsidiary(mActivity, "sell", subsidiaryId, SPModel.getUserId(mActivity), saleSubsidiaryPrice.getText().toString(), saleSubsidiaryDescription.getData(),
                updatePictures, saleSubsidiaryDistrict.getData(), "", "0", "0", "", "", "", "", "",
                phoneNumber,subPass,picCode,  addMobileType.getData(), productName.getData(),new CodeDataResult() {
                    @Override
                    public void onSuccess(String result) {
                        // On success the loading dialog closes, the transaction list opens and
                        // this screen finishes, so it cannot be submitted twice from the same
                        // instance.
                        LoadingDialog.stopDialog();
                        ToastUtils.showShortToast(getApplication(), "小号出售成功");
                        JumpUtils.Jump2OtherActivity(mActivity, SubsidiaryTransactionActivity.class);
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg, Exception e) {
                        // On failure the form stays filled in and the server message is shown, so
                        // the user can retry through confirm.
                        LoadingDialog.stopDialog();
                        ToastUtils.showShortToast(getApplication(), msg);

                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the device-type dialog if one was ever created, whether or not it is still
        // showing.
        if (mobileTypeDialog!=null){
            mobileTypeDialog.dismiss();
        }
    }

    /**
     * Returns true when the row holds non-empty text; otherwise shows the row-specific tip and
     * returns false, so callers can stop at the first gap.
     */
    private boolean notEmptyTip(ItemMenuView itemMenuView, String tip) {
        if (itemMenuView.getData() != null && !TextUtils.isEmpty(itemMenuView.getData())) {
            return true;
        } else {
            ToastUtils.showShortToast(mActivity, tip);
            return false;
        }
    }
}
