/*
 * Base for fragments using the immersion bar library that keeps one content view for the
 * fragment's whole life. onCreateView builds it with createView and runs init only the first time.
 * On later calls it reuses the same view, binds ButterKnife again once onDestroyView has cleared
 * the binding, and detaches the view from any old parent before returning it.
 */
package com.cy.yyjia.mobilegameh5.zhe28.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.components.SimpleImmersionFragment;

public abstract class BaseImmerseFragment extends SimpleImmersionFragment {
    protected Context mContext;
    public View contentView;

    Unbinder bind;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = this.getContext().getApplicationContext();
        if (contentView == null){
            contentView = createView(inflater,container);
            bind = ButterKnife.bind(this, contentView);
            init(savedInstanceState);
        } else if (bind == null) {
            bind = ButterKnife.bind(this, contentView);
        }

        // A View can have only one parent, so the cached view is removed from the container that
        // held it before the view was recreated.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null){
            parent.removeView(contentView);
        }

        return contentView;
    }


    public abstract View createView(LayoutInflater inflater, ViewGroup container);
    public abstract void init(Bundle savedInstanceState);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // An IllegalStateException from an already released binding is caught and only
            // logged.
            bind.unbind();
            // Setting the binding to null makes the next onCreateView bind the cached view again.
            bind = null;
        }catch (IllegalStateException e){
            e.printStackTrace();
        }

    }
}
