package com.cy.yyjia.mobilegameh5.zhe28.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * The open and close animation of the drop-down popups: the dim background fades while the
 * content slides down from above its own top edge (open) or back up (close).
 */
public class AnimationUtils {

    private static final long DURATION = 300;

    public interface AnimInterface {
        void animEnd();
    }

    /**
     * @param show     true to open, false to close
     * @param bgView   the dim background
     * @param content  the panel that slides
     * @param callback told when the animation has ended; may be null
     */
    public static void createAnimation(final boolean show, final View bgView, final View content,
                                       final AnimInterface callback) {
        // Closing runs the same curve backwards. A value of 1 always means fully open: background
        // opaque and panel at rest.
        ValueAnimator animator = show ? ValueAnimator.ofFloat(0f, 1f) : ValueAnimator.ofFloat(1f, 0f);
        animator.setDuration(DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // With a 400 px panel, a value of 0.25 gives the background a quarter of its
                // opacity and places the panel 300 px above its rest position.
                bgView.setAlpha(value);
                // The height is read on every frame: on opening the panel may not be laid out yet.
                content.setTranslationY(-content.getHeight() * (1f - value));
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The callback runs after the last frame, so a closing caller can hide the views
                // without cutting the slide short.
                if (callback != null) {
                    callback.animEnd();
                }
            }
        });
        animator.start();
    }
}
