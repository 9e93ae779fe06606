/*
 * Inflates the purchase layout and binds its list, refresh and empty views, plus a header row and
 * a sort row. Each tap on the sort row builds a new SortPopupWindow, hands it itemClickListener
 * for the popup's item clicks and shows it anchored to that row. init only keeps the host activity
 * and creates an OpenAdapter.
 */
package com.cy.yyjia.mobilegameh5.zhe28.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.adapter.OpenAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.BaseFragment;
import com.cy.yyjia.mobilegameh5.zhe28.utils.LogUtils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.EmptyLayout;
import com.cy.yyjia.mobilegameh5.zhe28.widget.SortPopupWindow;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class PurchaseFragment extends BaseFragment {
    private Activity activity;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    EmptyLayout emptyLayout;
    private OpenAdapter mAdapter;
    private int indexPage = 1;

    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.ll_head)
    LinearLayout llHead;

    private PopupWindow popupWindow;

    /**
     * Receives clicks from inside the sort popup and dispatches on the clicked view's id.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_latest_release:


                    break;

                default:
                    break;

            }
        }
    };

    /**
     * Both rows are bound to this method, but only the sort row has a case; a tap on the head row
     * reaches default and does nothing.
     */
    @OnClick({R.id.ll_head, R.id.ll_sort})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.ll_sort:
                LogUtils.E("------showas-----");
                SortPopupWindow sortPopupWindow = new SortPopupWindow(getActivity(), itemClickListener);
                sortPopupWindow.showPopupWindow(llSort);
                break;

            default:
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_purchase, container, false);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // getActivity is read here rather than in a field initializer because the fragment has no
        // activity before it is attached.
        activity = this.getActivity();
        mAdapter = new OpenAdapter();


    }


}
