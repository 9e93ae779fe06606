/*
 * Contract for a row helper, where createItemView inflates the row, initView finds its children,
 * onBind fills them for a position and onClick handles a tap.
 */
package com.cy.yyjia.mobilegameh5.zhe28.base.adapter;

import android.view.View;
import android.view.ViewGroup;

public interface IViewHolder<T> {
    /**
     * 创建ItemView
     */
    View createItemView(ViewGroup parent);
    /**
     * 初始化View
     */
    void initView();

    /**
     * 绑定数据
     */
    void onBind(T result, int position);

    /**
     * 点击Item
     */
    void onClick(T result);
}
