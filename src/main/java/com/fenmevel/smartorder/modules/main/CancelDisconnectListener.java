/*
 * Handles the no button of the logout dialog built in MainAcivity.confirmLogout: a click only
 * dismisses that dialog, so login state stays as it was.
 */
package com.fenmevel.smartorder.modules.main;

import android.support.v7.app.AlertDialog;
import android.view.View;

class CancelDisconnectListener implements View.OnClickListener {
    final MainAcivity activity;
    final AlertDialog dialog;


    CancelDisconnectListener(MainAcivity activity, AlertDialog popUp) {
        this.activity = activity;
        this.dialog = popUp;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
