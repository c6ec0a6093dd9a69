/*
 * Singleton set of view animations built on each view's own ViewPropertyAnimator. The fades also
 * switch the view's visibility. The entrance animations slide a view in from the left or from
 * below while fading it in, each staggered by its list position. Every fade and slide method
 * cancels the view's running animation first and returns the configured animator so callers can
 * chain further settings.
 */
package com.dranoza.dranoza.helpers;

import dagger.hilt.android.qualifiers.ApplicationContext;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.dranoza.libui.ViewHelper;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AnimationHelper {

    static final float OPAQUE = 1;
    private static final float ONLY_JUST_NOT_TRANSPARENT = 1f / 256;       // 0 < x < 1/256 = invisible
    static final float TRANSPARENT = 0;
    static final float STARTING_Y = 0;
    static final int ITEM_ANIMATION_DELAY = 40;
    static final int ENTERING_ANIMATION_SPEED = 225;
    static final int SLIDE_UP_DISTANCE = 150;

    private final Context context;

    @Inject
    public AnimationHelper(@ApplicationContext Context context) {
        this.context = context;
    }

    public ViewPropertyAnimator animate(View view) {
        return view.animate();
    }

    public ViewPropertyAnimator fadeIn(View view) {
        return fadeVisibility(view, true);
    }

    public ViewPropertyAnimator fadeOut(View view) {
        return fadeVisibility(view, false);
    }

    /**
     * Cancels any running animation first, so the new target alpha wins. A fade-in makes the view
     * VISIBLE at the start; a fade-out makes it INVISIBLE (never GONE) in onAnimationEnd, so the view
     * keeps its layout space.
     */
    private ViewPropertyAnimator fadeVisibility(View view, final boolean toShow) {
        view.animate().cancel();
        if (toShow) {
            view.setVisibility(View.VISIBLE);
        }
        return view.animate()
                .alpha(toShow ? OPAQUE : TRANSPARENT)
                .setListener(new AnimatorListenerAdapter() {
                    @Override public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Visibility changes only when the fade ends, so a fading-out view stays
                        // VISIBLE while its alpha drops. At the end it becomes INVISIBLE.
                        view.setVisibility(toShow ? View.VISIBLE : View.INVISIBLE);
                    }
                });
    }

    public boolean isTransparent(float alpha) {
        // The comparison is strict, so exactly 1/256 counts as visible. For example, 0.003 is
        // transparent and 0.004 is not.
        return alpha < ONLY_JUST_NOT_TRANSPARENT;
    }

    public ViewPropertyAnimator slideInFadeIn(View view, int orderIdx) {
        view.animate().cancel();
        view.setAlpha(TRANSPARENT);
        // The view starts two widths to the left of its resting place. For example, a 300 px wide
        // view begins at -600 px and animates back to translation 0.
        view.setTranslationX(-view.getWidth() * 2);
        return view.animate()
                .setInterpolator(new LinearOutSlowInInterpolator())
                .translationX(STARTING_Y)
                .alpha(OPAQUE)
                .setListener(null)
                .setDuration(ENTERING_ANIMATION_SPEED)
                .setStartDelay(orderIdx * ITEM_ANIMATION_DELAY);
    }

    public ViewPropertyAnimator slideUpFadeIn(View view, int orderIdx) {
        view.animate().cancel();
        view.setAlpha(TRANSPARENT);
        // SLIDE_UP_DISTANCE is in dp and is converted to pixels here, so the offset has the same
        // physical size on any screen density. The view then rises to 0 with the same timing as
        // slideInFadeIn.
        view.setTranslationY(ViewHelper.convertDpToPixels(SLIDE_UP_DISTANCE, context));
        return view.animate()
                .setInterpolator(new LinearOutSlowInInterpolator())
                .translationY(STARTING_Y)
                .alpha(OPAQUE)
                .setListener(null)
                .setDuration(ENTERING_ANIMATION_SPEED)
                .setStartDelay(orderIdx * ITEM_ANIMATION_DELAY);
    }
}
