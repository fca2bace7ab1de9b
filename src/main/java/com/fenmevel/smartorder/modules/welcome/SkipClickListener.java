/*
 * Skips the remaining welcome slides by going straight to authentication, which also clears the
 * first-launch flag.
 */
package com.fenmevel.smartorder.modules.welcome;

import android.view.View;

class SkipClickListener implements View.OnClickListener {

    final WelcomeActivity activity;

    SkipClickListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.launchAuthentication();
    }
}
