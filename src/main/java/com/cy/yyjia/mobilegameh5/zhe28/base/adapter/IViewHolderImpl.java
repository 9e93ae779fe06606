/*
 * Default IViewHolder base that inflates getItemLayoutId() into the parent without attaching it,
 * and keeps both the row view and the parent's context for subclasses.
 */
package com.cy.yyjia.mobilegameh5.zhe28.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class IViewHolderImpl<T> implements IViewHolder<T> {
    private View view;
    private Context context;
    /**
     * 创建ItemView
     */
    @Override
    public View createItemView(ViewGroup parent) {
        view = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(),parent,false);
        context = parent.getContext();
        return view;
    }
    protected abstract int getItemLayoutId();

    /**
     * Searches inside the inflated row, so it works only after createItemView, and the return type
     * is inferred from the caller's variable.
     */
    protected <V extends View> V findById(int id){
        return view.findViewById(id);
    }
    /**
     * 点击Item
     */
    @Override
    public void onClick(T result){

    }

    public Context getContext() {
        return context;
    }
    protected View getItemView(){
        return view;
    }
}
