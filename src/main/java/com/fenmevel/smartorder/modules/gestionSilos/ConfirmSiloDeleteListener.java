/*
 * Keeps the activity, silo and dialog given at construction, so one click deletes that silo and
 * closes the dialog. The dialog is dismissed only after deleteSilo returns, so if deleteSilo
 * throws the dialog stays open.
 */
package com.fenmevel.smartorder.modules.gestionSilos;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.fenmevel.smartorder.data.models.Silo;

/**
 * Yes button of the delete-silo dialog: deletes the silo through the activity, then closes the
 * dialog.
 */
class ConfirmSiloDeleteListener implements View.OnClickListener {
    private final MiseAJourSiloActivity activity;
    private final Silo silo;
    private final AlertDialog dialog;

    ConfirmSiloDeleteListener(MiseAJourSiloActivity activity, Silo silo, AlertDialog dialog) {
        this.activity = activity;
        this.silo = silo;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.deleteSilo(silo);
        dialog.dismiss();
    }
}
