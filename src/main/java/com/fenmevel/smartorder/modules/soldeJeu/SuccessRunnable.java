/*
 * Runs one second after a ranking reply arrives, whether or not it succeeded. It stops the
 * swipe-refresh spinner and the progress dialog, may report a conversion result and log out,
 * refreshes the main activity's toolbar, and re-reads the stored ranking via refreshViews(true).
 * It uses whatever the fragment's message and logoutOnError hold at that moment.
 */
package com.fenmevel.smartorder.modules.soldeJeu;

import android.widget.Toast;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.modules.main.MainAcivity;
import com.fenmevel.smartorder.utils.AppLogger;

class SuccessRunnable implements Runnable {
    final ClassementCallback callback;

    SuccessRunnable(ClassementCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback.fragment.swipeContainer != null && callback.fragment.swipeContainer.isRefreshing()) {
            callback.fragment.swipeContainer.setRefreshing(false);
        }

        if (callback.fragment.progressDialog.isShowing()) {
            callback.fragment.progressDialog.dismiss();
        }

        // A result toast appears only when showConversionResult is true. Logout is considered
        // only when a message is set.
        if (callback.showConversionResult) {
            // An empty message shows the erreur_general toast and skips logout. For example,
            // message "" with logoutOnError true keeps the user signed in.
            if (callback.fragment.message.equals("")) {
                Toast.makeText(callback.fragment.getContext(), R.string.erreur_general, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(callback.fragment.getContext(), callback.fragment.message, Toast.LENGTH_SHORT).show();
                if (callback.fragment.logoutOnError) {
                    callback.fragment.logout();
                }
            }
        }

        try {
            // Inside a try block, so a host other than MainAcivity, or none at all, only produces
            // a log line.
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
