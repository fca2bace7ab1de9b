/*
 * Handles the confirm button of the delete dialog. If the emplacement has related records, it
 * shows a warning toast and keeps the emplacement. Otherwise it asks the fragment to remove it.
 * The dialog closes in both cases.
 */
package com.fenmevel.smartorder.modules.gestionEmplacement;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.data.models.Emplacement;
import com.fenmevel.smartorder.utils.AppLogger;

class DeleteConfirmClickListener implements View.OnClickListener {
    final MesEmplacementsFragment fragment;
    final Emplacement emplacement;
    final AlertDialog dialog;

    DeleteConfirmClickListener(MesEmplacementsFragment mesEmplacementsFragment, Emplacement emplacm, AlertDialog alertDialog) {
        fragment = mesEmplacementsFragment;
        emplacement = emplacm;
        dialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        // The result is logged before the branch, so every confirmation leaves a trace of whether
        // the delete was blocked.
        boolean relatedRecords = fragment.hasRelatedRecords(emplacement);
        AppLogger.logInfo("MesEmplacementsFragment ,batiment existe : " + relatedRecords);
        if (relatedRecords) {
            Toast.makeText(fragment.getContext(),
                    fragment.getResources().getString(R.string.msg_verification_batiment_silo_cycle),
                    Toast.LENGTH_LONG).show();
        } else {
            fragment.removeEmplacement(emplacement);
        }
        // This runs after either branch, so the dialog never stays open after a confirm tap.
        dialog.dismiss();
    }
}
