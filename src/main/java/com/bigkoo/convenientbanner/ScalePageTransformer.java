/*
 * Shrinks each ViewPager page by its distance from the centre: position is clamped to -1..1, so
 * the centred page scales to 1 and pages one or more slots away scale to 0.75.
 */
package com.bigkoo.convenientbanner;

import android.os.Build;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScalePageTransformer implements ViewPager.PageTransformer {
    public static final float MAX_SCALE = 1.0f;
    public static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1) {
            position = -1;
        } else if (position > 1) {
            position = 1;
        }

        // 距中心越近缩放越接近 1，横向额外放大 0.05
        float tempScale = position < 0 ? 1 + position : 1 - position;
        // E.g. position 0.5 gives scale 0.875 and scaleX 0.925.
        float scale = MIN_SCALE + tempScale * 0.25f;

        page.setScaleX(scale + 0.05f);
        page.setScaleY(scale);

        if (Build.VERSION.SDK_INT < 19) {
            //版本小于19；解决兼容性
            page.getParent().requestLayout();
        }
    }
}
