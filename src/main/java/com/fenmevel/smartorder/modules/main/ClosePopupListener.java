/*
 * Closes the popup built by MainAcivity.showReclamationInfoPopup when its close image is clicked,
 * by dismissing the dialog handed in at construction.
 */
package com.fenmevel.smartorder.modules.main;

import android.support.v7.app.AlertDialog;
import android.view.View;

class ClosePopupListener implements View.OnClickListener {
    final MainAcivity activity;
    final AlertDialog dialog;


    ClosePopupListener(MainAcivity activity, AlertDialog popUp) {
        this.activity = activity;
        this.dialog = popUp;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
