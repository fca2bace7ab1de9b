/*
 * Keeps the welcome screen's dots and buttons in step with the pager. On each selected page it
 * redraws the dots. On the last slide it relabels the next button to start and hides skip. Scroll
 * events are ignored.
 */
package com.fenmevel.smartorder.modules.welcome;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.fenmevel.smartorder.R;

class PageChangeListener implements ViewPager.OnPageChangeListener {

    final WelcomeActivity activity;

    PageChangeListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.addDots(position);
        // Both branches set the label and the visibility, so paging back from the last slide
        // brings the next label and the skip button back.
        if (position == activity.slideLayouts.length - 1) {
            activity.nextButton.setText(activity.getString(R.string.start));
            activity.skipButton.setVisibility(View.INVISIBLE);
        } else {
            activity.nextButton.setText(activity.getString(R.string.next));
            activity.skipButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {}

}
