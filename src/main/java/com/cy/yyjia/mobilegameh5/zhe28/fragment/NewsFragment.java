/*
 * Builds a tabbed news screen whose tabs come from the server. One request fetches the list of
 * categories, and only after it succeeds are the tab titles and pages created and handed to the
 * SlidingTabLayout with the ViewPager. Category names and ids are collected in two lists in the
 * same order. A fixed all-news entry is put first in both the title list and the page list, so
 * position i in the tab strip matches page i.
 */
package com.cy.yyjia.mobilegameh5.zhe28.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.activity.SingleTypeNewsFragment;
import com.cy.yyjia.mobilegameh5.zhe28.base.BaseImmerseFragment;
import com.cy.yyjia.mobilegameh5.zhe28.bean.NewsInfo;
import com.cy.yyjia.mobilegameh5.zhe28.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.zhe28.model.HttpModel;
import com.cy.yyjia.mobilegameh5.zhe28.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.LogUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends BaseImmerseFragment {
    @BindView(R.id.new_slide)
    SlidingTabLayout slidtab;
    @BindView(R.id.new_vp)
    ViewPager vp;
    private String[] list;
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private List<String> mList = new ArrayList<>();
    /**
     * Filled in step with titleList, one entry per category in the response.
     */
    private List<String> mCategoryId = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    @BindView(R.id.iv_left)
    ImageView imageView;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    /**
     * A public no-argument constructor lets the system recreate the fragment.
     */
    public NewsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.activity_news, container, false);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The shared header's left icon is hidden and its title is set to the news label.
        imageView.setVisibility(View.GONE);
        tvTitle.setText(getResources().getString(R.string.main_news));
        requestData();
    }

    /**
     * Must run only after the response has filled titleList and mCategoryId. Titles are built
     * before pages, then turned into the array the tab layout takes.
     */
    private void initData() {
        initTitle();
        initFragment();
        list = mList.toArray(new String[mList.size()]);
        LogUtils.E("" + mList.size());

        // The cast holds because fragments is created as an ArrayList.
        slidtab.setViewPager(vp, list, getActivity(),
                (ArrayList<Fragment>) fragments);

    }


    private void requestData() {
        // Passes fixed literals, including the field list and "1" and "20". The response's list is
        // read as NewsInfo, with name used for the tab title and id for the category.
        HttpModel.getNewsList(mContext, "list", "", "new", "", "", "", "id,title,subTitle,catagoryId,pic,gameId,dateline,viewNum", "1", 20 + "", new CodeDataResult() {

            @Override
            public void onSuccess(String result) {

                String str = JsonUtils.getObjectJson(result, "list");
                if (!TextUtils.isEmpty(str)) {
                    List<NewsInfo> infos = JsonUtils.jsonToList(str, NewsInfo.class);
                    if (infos != null && infos.size() > 0) {
                        for (int i = 0; i < infos.size(); i++) {
                            titleList.add(infos.get(i).getName());
                            mCategoryId.add(infos.get(i).getId());

                        }
                        initData();
                        LogUtils.E("" + mCategoryId.size());
                    } else {
                        // Without categories no tabs are built at all, not even the all-news tab.
                        ToastUtils.showShortToast(getContext(), "无资讯");
                    }
                } else {
                    ToastUtils.showShortToast(getContext(), "无资讯");
                }
            }

            // A failed request leaves the pager with no tabs and shows a message to the user.
            @Override
            public void onError(int errorId, String errorData, Exception errorMessage) {
                ToastUtils.showShortToast(getContext(), TextUtils.isEmpty(errorData) ? "无资讯" : errorData);
            }
        });
    }

    /**
     * The all-news page is added first so it sits under the first title from initTitle.
     */
    private List<Fragment> initFragment() {
        fragments.add(new AllNewsFragment());
        for (int i = 0; i < mCategoryId.size(); i++) {
            SingleTypeNewsFragment single1 = SingleTypeNewsFragment.newInstance(mCategoryId.get(i));
            fragments.add(single1);
        }
        return fragments;
    }

    private List<String> initTitle() {
        mList.add("全部");
        mList.addAll(titleList);
        return mList;
    }


    @Override
    public void initImmersionBar() {
        // Dark status bar icons on a white status bar, with the content laid out below it.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .init();
    }
}
