/*
 * Joins RecyclerView's ViewHolder to an IViewHolder, and runs initView once at construction, so
 * createItemView must already have produced itemView.
 */
package com.cy.yyjia.mobilegameh5.zhe28.base.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    public IViewHolder<T> holder;
    public BaseViewHolder(View itemView, IViewHolder<T> holder) {
        super(itemView);
        this.holder = holder;
        holder.initView();
    }

}
