/*
 * Handles the yes button of the logout dialog built in MainAcivity.confirmLogout.
 */
package com.fenmevel.smartorder.modules.main;

import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * Logs out through logout first, then dismisses the confirmation dialog.
 */
class ConfirmDisconnectListener implements View.OnClickListener {
    final MainAcivity activity;
    final AlertDialog dialog;


    ConfirmDisconnectListener(MainAcivity activity, AlertDialog popUp) {
        this.activity = activity;
        this.dialog = popUp;
    }

    @Override
    public void onClick(View v) {
        activity.logout();
        // logout has already started the login screen and finished the activity, so the dialog is
        // dismissed here rather than left showing on a finishing window.
        dialog.dismiss();
    }
}
