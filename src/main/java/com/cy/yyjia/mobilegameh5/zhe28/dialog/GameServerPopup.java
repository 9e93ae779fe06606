/*
 * Drops down a popup grid of game servers. At construction it requests one batch of server entries
 * for the given game id, then fills the grid through GameServerAdapter when the response arrives.
 * Showing it dims the host activity's window to 70% alpha. The overridden dismiss first plays a
 * closing animation on the content list, and only when that ends does dismissPopup restore full
 * alpha and really close the popup. showPopupWindow toggles between showing and the immediate,
 * unanimated close.
 */
package com.cy.yyjia.mobilegameh5.zhe28.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.adapter.GameServerAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.bean.OpenInfo;
import com.cy.yyjia.mobilegameh5.zhe28.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.zhe28.model.HttpModel;
import com.cy.yyjia.mobilegameh5.zhe28.utils.AnimationUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.LogUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.ScreenUtils;

import java.util.List;

public class GameServerPopup extends PopupWindow implements View.OnClickListener {

    private LinearLayout llContentList;
    private GridView gridView;
    private GameServerAdapter mAdapter;
    private String gameId;
    private Activity mAcitivity;
    private MyTransactionListener listener;
    private Context myContext;
    private View mView;
    private TextView purchase,selling,undercarriage,all,reject;

    public interface MyTransactionListener {
        void selectMyTransaction(String server);
    }

    /**
     * The data request starts inside the constructor and completes asynchronously, so the grid can
     * appear empty until the response arrives. The popup is sized to the screen width and 420dp
     * high.
     */
    public GameServerPopup(Activity acitivity, String gameId) {
        this.gameId = gameId;
        this.mAcitivity = acitivity;
        LogUtils.E("gameId 1111 "+gameId);
        setWidth(ScreenUtils.getScreenWidth(acitivity));
        setHeight(ScreenUtils.dp2px(acitivity, 420));
        this.listener =listener;
        this.myContext=acitivity;
        mView = LayoutInflater.from(acitivity).inflate(R.layout.dialog_gameserver, null);
        gridView = mView.findViewById(R.id.gridView);
        llContentList = mView.findViewById(R.id.llContentList);
        setBackgroundDrawable(null);
        setContentView(mView);
        setAnimationStyle(R.anim.popshowdialog_anim);
        setOutsideTouchable(true);
        // Focusable lets the popup take key events. Closes triggered by the popup window itself go
        // through the overridden animated dismiss.
        setFocusable(true);
        requestData();
    }


    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        // 设置背景颜色变暗
        WindowManager.LayoutParams lp = mAcitivity.getWindow().getAttributes();
        // The whole activity window is set to 0.7 alpha while the popup is open; only dismissPopup
        // sets it back to 1.
        lp.alpha = 0.7f;
        mAcitivity.getWindow().setAttributes(lp);

    }

    public void showPopupWindow(View view) {
        if (!isShowing()) {
            // The popup is shown below the anchor, offset 20 pixels on each axis.
            showAsDropDown(view, 20, 20);
        } else {
            // When the popup is already showing, this path closes it at once, without the
            // animation.
            dismissPopup();
        }
    }


    /**
     * Alpha is restored before super.dismiss, and the superclass method is called directly, so
     * this does not re-enter the animated override below.
     */
    public void dismissPopup() {
        WindowManager.LayoutParams lp = mAcitivity.getWindow().getAttributes();
        lp.alpha = 1f;
        mAcitivity.getWindow().setAttributes(lp);
        super.dismiss();

    }

    @Override
    public void dismiss() {
        // The real close is deferred until the animation ends. The end callback calls
        // dismissPopup, which uses super.dismiss, so there is no loop back into this method.
        AnimationUtils.createAnimation(false, mView, llContentList, new AnimationUtils.AnimInterface() {
            @Override
            public void animEnd() {
                dismissPopup();
            }
        });

    }


    @Override
    public void onClick(View v) {

    }

    private void requestData() {
        // Requests the list with the fixed arguments all, the game id, 1 and 20.
        HttpModel.getServicesList(myContext, "all", gameId, "1", "20", new CodeDataResult() {
            @Override
            public void onSuccess(String data) {
                // If the response has no list field, an empty one, or an empty parsed list, no
                // adapter is set and the grid stays empty. The error callback does nothing, so a
                // failed request also leaves the grid empty.
                String json = JsonUtils.getObjectJson(data, "list");
                if (!TextUtils.isEmpty(json)) {
                    List<OpenInfo> list = JsonUtils.jsonToList(json, OpenInfo.class);
                    if (list != null && list.size() > 0) {
                        mAdapter = new GameServerAdapter(myContext, list);
                        gridView.setAdapter(mAdapter);
                    }
                }
            }

            @Override
            public void onError(int code, String msg, Exception e) {

            }
        });
    }


}
