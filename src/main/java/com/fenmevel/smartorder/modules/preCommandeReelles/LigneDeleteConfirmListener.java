/*
 * Confirm-button handler for removing one basket line: it has the activity delete the line, then
 * dismisses the dialog that holds the button.
 */
package com.fenmevel.smartorder.modules.preCommandeReelles;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.fenmevel.smartorder.data.models.LignePreCommandeReelle;

class LigneDeleteConfirmListener implements View.OnClickListener {

    final PanierPrecommandeReelleActivity activity;
    final LignePreCommandeReelle ligne;
    final AlertDialog dialog;

    LigneDeleteConfirmListener(PanierPrecommandeReelleActivity activity, LignePreCommandeReelle ligne, AlertDialog dialog) {
        this.activity = activity;
        this.ligne = ligne;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Deletion runs before dismissal, so the line is gone by the time the dialog closes; if
        // deleteLignePanier throws, the dialog stays open.
        activity.deleteLignePanier(ligne);
        dialog.dismiss();
    }
}
