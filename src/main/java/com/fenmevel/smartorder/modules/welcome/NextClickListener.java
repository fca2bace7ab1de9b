/*
 * Advances the welcome pager one page on each click, or opens authentication when the current page
 * is already the last slide.
 */
package com.fenmevel.smartorder.modules.welcome;

import android.view.View;

class NextClickListener implements View.OnClickListener {

    final WelcomeActivity activity;

    NextClickListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int nextPage = activity.getRelativePage(+1);
        // With three slides, a click on index 2 gives 3, which is not below the length, so
        // authentication starts instead.
        if (nextPage < activity.slideLayouts.length) {
            activity.viewPager.setCurrentItem(nextPage);
        } else {
            activity.launchAuthentication();
        }
    }
}
