/*
 * Shows a full-width sheet at the bottom of the screen with five share targets in a grid. Tapping
 * a target builds a Umeng ShareAction for the matching platform and closes the sheet. share stores
 * the web page and callback that every later tap reads, so it must be called before the user picks
 * a target. The inner adapter makes the grid cells and uses the outer dialog's stored media,
 * listener and dismissPop directly. showPop and dismissPop only wrap show and dismiss.
 */
package com.cy.yyjia.mobilegameh5.zhe28.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareGameDialog extends Dialog implements View.OnClickListener{
    private Context mContext;
    private View view;
    private GridView shareGv;
    private Button cancleBtn;
    /**
     * Page to share, with the callback below. Both are stored by share and read on each grid tap,
     * so share must run before the sheet is used.
     */
    private UMWeb mUmWeb;
    private UMShareListener mUmShareListener;

    /**
     * Only this constructor applies the custom_dialog style and lets a touch outside the sheet
     * cancel it. The other two constructors use what the caller passes.
     */
    public ShareGameDialog(Context context) {
        super(context, R.style.custom_dialog);
        mContext = context;
        setCanceledOnTouchOutside(true);
        init();
    }
    public ShareGameDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
        init();
    }

    public ShareGameDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        init();
    }

    /**
     * Inflates the layout, removes the title bar, then sizes the window to full width and content
     * height and pins it to the bottom of the screen. requestFeature must run before
     * setContentView, because Android rejects feature requests once content is set. Zero decor
     * padding keeps the sheet flush with the screen edges.
     */
    private void init() {
        final Window window = getWindow();
        view = View.inflate(mContext, R.layout.dialog_share_game, null);
        shareGv = view.findViewById(R.id.gridView);
        cancleBtn = view.findViewById(R.id.btn_cancel);
        window.requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
        WindowManager.LayoutParams params = window.getAttributes();
        window.getDecorView().setPadding(0, 0, 0, 0);// 消除边距
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        /* 设置高度 */
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        /* 设置显示位置 */
        params.gravity = Gravity.BOTTOM;

        window.setAttributes(params);
        // 设置自定义adapter
        MyAdapter adapter = new MyAdapter(mContext);
        shareGv.setAdapter(adapter);

        cancleBtn.setOnClickListener(this);
    }

    /**
     * Only records the page and the callback, and nothing is sent until a grid item is tapped. A
     * second call replaces both values.
     */
    public void share(UMWeb umWeb, UMShareListener listener){
        this.mUmWeb = umWeb;
        this.mUmShareListener = listener;
    }

    // 显示对话框
    public void showPop() {
        show();
    }


    public void dismissPop() {
        dismiss();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if(i == R.id.btn_cancel){
            dismissPop();
        }
    }


    // 自定义适配器
    private class MyAdapter extends BaseAdapter {

        /**
         * platform and iconArr are parallel arrays: index i gives the label and icon of cell i.
         * Both must keep the same length and order, since getCount uses only platform's length.
         */
        private String[] platform = {"微信收藏", "微信", "微信朋友圈", "QQ", "QQ空间"};
        private int[] iconArr = {R.drawable.sheet_share_wechat_collection,
        R.drawable.sheet_share_wechat,R.drawable.sheet_share_circle,
        R.drawable.sheet_share_qq,R.drawable.sheet_share_qq_zone};

        private Context mContext;

        public MyAdapter(Context mContext) {
            this.mContext = mContext;
        }

        @Override
        public int getCount() {
            return platform.length;
        }

        @Override
        public Object getItem(int position) {
            return platform[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Inflates a new cell on every call and fills it from the two arrays at position. The
         * click handler picks the platform by the icon resource, not by position. For example,
         * position 2 holds sheet_share_circle, so tapping it shares to WEIXIN_CIRCLE. Reordering
         * both arrays together keeps each label, icon and platform matched.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            View view = View.inflate(mContext, R.layout.item_share_menu, null);
            LinearLayout llPlatForm = view.findViewById(R.id.ll_share);

            TextView tvPlatForm = view.findViewById(R.id.tv_platform);

            ImageView ivImg = view.findViewById(R.id.iv_icon);
            ivImg.setImageResource(iconArr[position]);

            tvPlatForm.setText(platform[position]);

            llPlatForm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (iconArr[position]){
                        case R.drawable.sheet_share_circle: //以下只演示分享网页
                            // mContext is cast to Activity, so the dialog must be built with an
                            // Activity context or this tap throws ClassCastException.
                            new ShareAction((Activity)mContext).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)//传入平台
                                    .setCallback(mUmShareListener)//回调监听器
                                    .withMedia(mUmWeb)
                                    .share();
                            break;
                        case R.drawable.sheet_share_qq:
                            new ShareAction((Activity)mContext).setPlatform(SHARE_MEDIA.QQ)//传入平台
                                    .setCallback(mUmShareListener)//回调监听器
                                    .withMedia(mUmWeb)
                                    .share();
                            break;
                        case R.drawable.sheet_share_qq_zone:
                            new ShareAction((Activity)mContext).setPlatform(SHARE_MEDIA.QZONE)//传入平台
                                    .setCallback(mUmShareListener)//回调监听器
                                    .withMedia(mUmWeb)
                                    .share();
                            break;
                        case R.drawable.sheet_share_wechat:
                            new ShareAction((Activity)mContext).setPlatform(SHARE_MEDIA.WEIXIN)//传入平台
                                    .setCallback(mUmShareListener)//回调监听器
                                    .withMedia(mUmWeb)
                                    .share();
                            break;
                        case R.drawable.sheet_share_wechat_collection:
                            new ShareAction((Activity)mContext).setPlatform(SHARE_MEDIA.WEIXIN_FAVORITE)//传入平台
                                    .setCallback(mUmShareListener)//回调监听器
                                    .withMedia(mUmWeb)
                                    .share();
                            break;
                    }

                    // Runs after every tap, whatever the platform, so the sheet closes once the
                    // share request is handed off.
                    dismissPop();
                }
            });

            return view;
        }
    }
}
