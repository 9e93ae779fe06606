/*
 * Pages through a list of screenshot URLs. Each page is an ImageView made on demand, loaded with
 * Glide and removed again in destroyItem. The URL list and the starting page come from the
 * ScreenShot extra. Without that extra, or without URLs in it, the pager has no pages and the
 * counter stays blank. The counter is rewritten on every page change and once more right after the
 * jump to the starting page.
 */
package com.cy.yyjia.mobilegameh5.zhe28.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.zhe28.widget.ScreenShot;

import java.util.ArrayList;
import java.util.List;

/**
 * A game's screenshots full screen, one a page, opened at the tapped one (extra "phone", a
 * ScreenShot); a tap on a picture closes the viewer.
 */
public class AppScreenActivity extends BaseActivity {

    ViewPager viewPager;
    TextView tvIndicator;
    /**
     * Starts as an empty list so that getCount and showIndicator still work when no extra came.
     */
    private List<String> urls = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_screen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewPager = findViewById(R.id.view_pager);
        tvIndicator = findViewById(R.id.tv_indicator);
        ScreenShot screenShot = (ScreenShot) getIntent().getSerializableExtra("phone");
        int position = 0;
        // The starting position is taken only together with a non-null URL list; otherwise it
        // stays 0.
        if (screenShot != null && screenShot.getPhoteUrls() != null) {
            urls = screenShot.getPhoteUrls();
            position = screenShot.getPosition();
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is its own ImageView, the one returned by
                // instantiateItem.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int index) {
                ImageView imageView = new ImageView(AppScreenActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // The opening picture carries the name of the shared element it grows from.
                if (index == viewPager.getCurrentItem()) {
                    ViewCompat.setTransitionName(imageView, "displayImage");
                }
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closes the viewer, running the reverse shared-element transition when
                        // one was set up.
                        supportFinishAfterTransition();
                    }
                });
                Glide.with(AppScreenActivity.this).load(urls.get(index)).into(imageView);
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int index, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                showIndicator(index);
            }
        });
        // Jumps to the tapped picture without a scroll animation.
        viewPager.setCurrentItem(position, false);
        showIndicator(viewPager.getCurrentItem());
    }

    private void showIndicator(int index) {
        // For example, index 2 of five pictures shows "3/5"; with no pictures the text is empty.
        tvIndicator.setText(urls.isEmpty() ? "" : (index + 1) + "/" + urls.size());
    }
}
