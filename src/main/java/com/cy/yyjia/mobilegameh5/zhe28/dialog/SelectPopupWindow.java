/*
 * Full-width drop-down that lays out a list of SortInfo options in a four-column grid and reports
 * the one tapped. The constructor inflates the layout, hands the list and the currently selected
 * name to a PopupWindowAdapter, and forwards adapter clicks, with the item and its position, to
 * the ItemClickListener given through setOnItemClickListener. showPopupWindow toggles the popup.
 * Closing either animates through dismiss or happens at once through dismissPopup.
 */
package com.cy.yyjia.mobilegameh5.zhe28.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.adapter.PopupWindowAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.bean.SortInfo;
import com.cy.yyjia.mobilegameh5.zhe28.utils.AnimationUtils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.decoration.GridSpacingItemDecoration;
import com.cy.yyjia.mobilegameh5.zhe28.widget.decoration.SpacingItemDecoration;

import java.util.List;

public class SelectPopupWindow extends PopupWindow {

    private View mView;

    private RecyclerView recyclerView;

    /**
     * Must be set before any option is tapped, since the click lambda calls it without a null
     * check.
     */
    private ItemClickListener mItemClickListener;
    private LinearLayout llContentList;
    private PopupWindowAdapter mAdapter;

    /**
     * dataList must be non-null, because its size is read for the grid decoration.
     */
    public SelectPopupWindow(Activity activity, List<SortInfo> dataList, String selectedName) {

        //设置PopupWindow的宽度为全屏，也就是和父控件全屏幕宽度
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置PopupWindow高度为自适应
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        //绑定布局
        mView = LayoutInflater.from(activity).inflate(R.layout.popupwindow_select, null);

        llContentList = mView.findViewById(R.id.sp_content);
        recyclerView = mView.findViewById(R.id.options);

        setContentView(mView);

        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setAnimationStyle(R.style.popupwindow_anim_style);
        //设置点击外部进行关闭
        setOutsideTouchable(true);

        //设置获取焦点
        setFocusable(true);

        //初始化适配器
        mAdapter = new PopupWindowAdapter(selectedName);
        mAdapter.refreshItem(dataList);
        //设置recycleview
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));// 布局管理器
        recyclerView.addItemDecoration(new SpacingItemDecoration(activity, 1, 30, R.color.white));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(dataList.size(), 1, false,false));
        recyclerView.setAdapter(mAdapter);
        //监听事件
        mAdapter.setOnItemClickListener((view, position) -> {
            // Looks the option up through the adapter at click time, so the listener gets whatever
            // item is at that position then.
            mItemClickListener.onItemClick(mAdapter.getItem(position), position);
        });
    }


    /**
     * 显示弹出框
     */
    public void showPopupWindow(View view) {
        if (!isShowing()) {
            // Zero offsets put the grid flush under the anchor. A second call while showing closes
            // it without the closing animation.
            showAsDropDown(view, 0, 0);
            AnimationUtils.createAnimation(true, mView, llContentList, null);
        } else {
            dismissPopup();
        }
    }

    /**
     * dismissPopup 方法实际是 PopupWindow 的 dismiss 方法
     */
    public void dismissPopup() {
        super.dismiss();
    }


    /**
     * 复写 popupWindow dismiss 方法，先执行关闭动画，动画结束后再关闭
     */
    @Override
    public void dismiss() {
        AnimationUtils.createAnimation(false, mView, llContentList, new AnimationUtils.AnimInterface() {

            @Override
            public void animEnd() {
                // Goes through dismissPopup, because calling dismiss here would restart this
                // animation.
                dismissPopup();
            }
        });
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * 动态回调方法
     */
    public interface ItemClickListener {
        void onItemClick(SortInfo sortInfo, int position);
    }

}
