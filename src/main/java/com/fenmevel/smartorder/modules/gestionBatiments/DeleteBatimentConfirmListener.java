/*
 * Confirm button of the Batiment delete dialog. It checks whether a silo or a cycle is linked to
 * the batiment, then either shows a warning toast or asks the fragment to delete the batiment.
 */
package com.fenmevel.smartorder.modules.gestionBatiments;

import android.view.View;
import android.widget.Toast;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.data.models.Batiment;
import com.fenmevel.smartorder.utils.AppLogger;

class DeleteBatimentConfirmListener implements View.OnClickListener {
    final MesBatimentsFragment fragment;
    final Batiment batiment;
    final android.support.v7.app.AlertDialog dialog;

    DeleteBatimentConfirmListener(MesBatimentsFragment f, Batiment b, android.support.v7.app.AlertDialog d) { this.fragment = f; this.batiment = b; this.dialog = d; }

    @Override
    public void onClick(View v) {
        // Both links are checked and logged, even when the first check is already true.
        boolean silo = this.fragment.isLinkedToSilo(this.batiment);
        boolean cycle = this.fragment.isLinkedToCycle(this.batiment);
        AppLogger.logInfo("MesBatimentsFragment ,silo existe : " + silo);
        AppLogger.logInfo("MesBatimentsFragment ,cycle existe : " + cycle);
        // When a silo or a cycle uses the building, the building is kept and only a toast is shown.
        if (silo || cycle) {
            Toast.makeText(this.fragment.getContext(), R.string.msg_verification_silo_cycle, Toast.LENGTH_LONG).show();
        } else {
            // The local and server deletion is left to the fragment's deleteBatiment.
            this.fragment.deleteBatiment(this.batiment);
        }
        // The dialog is dismissed in both branches.
        this.dialog.dismiss();
    }
}
