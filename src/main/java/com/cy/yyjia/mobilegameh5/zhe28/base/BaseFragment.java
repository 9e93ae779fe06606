package com.cy.yyjia.mobilegameh5.zhe28.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Keeps one inflated view for the fragment's lifetime, so a recreated view hierarchy reuses it
 * instead of inflating it again.
 */
public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    public View contentView;

    Unbinder bind;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The application context is stored so the field does not hold on to the Activity.
        mContext = this.getContext().getApplicationContext();
        // createView and init run only on the first call, so init must not expect to run
        // again when the view is recreated; the cached view is bound again on later calls.
        if (contentView == null){
            contentView = createView(inflater,container);
            bind = ButterKnife.bind(this, contentView);
            init(savedInstanceState);
        } else {
            bind = ButterKnife.bind(this, contentView);
        }

        ViewGroup parent = (ViewGroup) contentView.getParent();
        // A cached view may still be attached to its old container, and returning it while it
        // still has a parent would throw when it is added again.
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
            bind.unbind();
        }catch (IllegalStateException e){
            e.printStackTrace();
        }

    }
}
