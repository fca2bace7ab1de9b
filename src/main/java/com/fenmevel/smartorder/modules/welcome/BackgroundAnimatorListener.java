/*
 * Scrolls two background images side by side on every animation frame. Both move by the same
 * fraction of the first image's width, and the second stays exactly one width to the left of the
 * first.
 */
package com.fenmevel.smartorder.modules.welcome;

import android.animation.ValueAnimator;

class BackgroundAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    final WelcomeActivity activity;

    BackgroundAnimatorListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        float width = activity.mBackgroundOne.getWidth();

        // Example: a width of 1080 and a value of 0.25 put the first image at 270 and the second
        // at -810.
        float translation = width * value;

        activity.mBackgroundOne.setTranslationX(translation);
        activity.mBackgroundTwo.setTranslationX(translation - width);
    }
}
