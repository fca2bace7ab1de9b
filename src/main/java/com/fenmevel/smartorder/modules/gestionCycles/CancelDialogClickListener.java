/*
 * Closes the dialog it was given when its cancel button is tapped, without calling the activity or
 * changing any cycle.
 */
package com.fenmevel.smartorder.modules.gestionCycles;

import android.support.v7.app.AlertDialog;
import android.view.View;

class CancelDialogClickListener implements View.OnClickListener {
    final MiseAJourCycleActivity activity;
    final AlertDialog dialog;

    CancelDialogClickListener(MiseAJourCycleActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
