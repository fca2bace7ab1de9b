/*
 * Runnable that leaves ExportDataActivity for SynchronizeActivity: it logs the authenticated flag,
 * starts SynchronizeActivity and finishes the export screen.
 */
package com.fenmevel.smartorder.modules.synchronization;

import android.content.Intent;

import com.fenmevel.smartorder.utils.AppLogger;

class RestartSynchronizeRunnable implements Runnable {
    final ExportDataActivity activity;
    RestartSynchronizeRunnable(ExportDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppLogger.logInfo(" ExportDataActivity: " +  "  isConnected", activity.authenticated);

        // finish comes after startActivity, so the new screen is already requested when this one
        // closes.
        Intent intent = new Intent(activity, SynchronizeActivity.class);
        activity.startActivity(intent);
        activity.finish();

    }
}
