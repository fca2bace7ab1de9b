/*
 * Runs one second after a failed ranking request. It stops the swipe-refresh spinner and the
 * progress dialog, refreshes the main activity's toolbar, then re-reads the stored ranking with
 * refreshViews(true). Unlike SuccessRunnable, it shows no result toast and never logs out.
 */
package com.fenmevel.smartorder.modules.soldeJeu;

import com.fenmevel.smartorder.modules.main.MainAcivity;
import com.fenmevel.smartorder.utils.AppLogger;

class FailureRunnable implements Runnable {

    final ClassementCallback callback;

    FailureRunnable(ClassementCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {  // wsCall onFailure

        if (callback.fragment.swipeContainer != null && callback.fragment.swipeContainer.isRefreshing()) {
            callback.fragment.swipeContainer.setRefreshing(false);
        }

        // progressDialog is created by refreshViews(false), so that call must have run before this
        // one.
        if (callback.fragment.progressDialog.isShowing()) {
            callback.fragment.progressDialog.dismiss();
        }

        try {
            // Kept inside a try block, so a host that is not MainAcivity, or no host at all, only
            // produces a log line.
            MainAcivity mainAcivity = (MainAcivity) callback.fragment.getActivity();
            mainAcivity.refreshNotSychedDataToolbarView();
        } catch (Exception ex) {
            AppLogger.logDebug("Exception refreshNotSychedDataToolbarView ", ex.getMessage());
        }

        try {
            callback.fragment.refreshViews(true);
        } catch (Exception ex) {
            AppLogger.logError("Exception e " + ex.getMessage());
        }
    }
}
