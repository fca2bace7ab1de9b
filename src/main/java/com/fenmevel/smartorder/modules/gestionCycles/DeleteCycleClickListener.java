/*
 * Confirms stopping a cycle from a dialog. A tap on the bound button asks the activity to stop the
 * given production cycle and then closes the dialog.
 */
package com.fenmevel.smartorder.modules.gestionCycles;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.fenmevel.smartorder.data.models.CycleProduction;

class DeleteCycleClickListener implements View.OnClickListener {
    final MiseAJourCycleActivity activity;
    final CycleProduction production;
    final AlertDialog dialog;

    DeleteCycleClickListener(MiseAJourCycleActivity activity, CycleProduction production, AlertDialog dialog) {
        this.activity = activity;
        this.production = production;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The cycle is stopped before the dialog is dismissed, so the dialog stays open if
        // stopCycle throws.
        activity.stopCycle(production);
        dialog.dismiss();
    }
}
