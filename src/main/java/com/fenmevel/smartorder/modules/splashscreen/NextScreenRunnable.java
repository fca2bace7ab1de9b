/*
 * Picks the screen that follows the splash and then finishes the splash activity. On a first
 * launch it opens the welcome screen; otherwise it opens authentication when not authenticated, or
 * synchronization when authenticated.
 */
package com.fenmevel.smartorder.modules.splashscreen;

import android.content.Intent;

import com.fenmevel.smartorder.modules.authentication.AuthenticationActivity;
import com.fenmevel.smartorder.modules.synchronization.SynchronizeActivity;
import com.fenmevel.smartorder.modules.welcome.WelcomeActivity;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.AppPreferences;

class NextScreenRunnable implements Runnable {

    final SplashScreenActivity activity;

    NextScreenRunnable(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The first-launch check comes before the authentication check, so a first launch shows
        // the welcome screen even when authenticated is true.
        if (AppPreferences.getInstance(activity.context).isFirstTimeLaunch()) {
            activity.startActivity(new Intent(activity, WelcomeActivity.class));
            activity.finish();
        } else {
            AppLogger.logInfo("SplashScreenActivity isConnected", activity.authenticated);
            Intent intent;
            if (!activity.authenticated)
                intent = new Intent(activity, AuthenticationActivity.class);
            else
                intent = new Intent(activity, SynchronizeActivity.class);

            activity.startActivity(intent);
            activity.finish();
        }
    }
}
