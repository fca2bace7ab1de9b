/*
 * Confirm button of the delete dialog: it removes the chosen basket line through the activity's
 * removeLigne and then dismisses the dialog. The removal runs first, so if removeLigne throws, the
 * dialog stays open.
 */
package com.fenmevel.smartorder.modules.jeu;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.fenmevel.smartorder.data.models.LignePanier;

class RemoveLigneConfirmListener implements View.OnClickListener {
    final PanierJeuActivity activity;
    final AlertDialog dialog;
    final LignePanier ligne;

    RemoveLigneConfirmListener(PanierJeuActivity panierJeuActivity, LignePanier lignePanier, AlertDialog alertDialog) {
        this.activity = panierJeuActivity;
        this.ligne = lignePanier;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        this.activity.removeLigne(this.ligne);
        this.dialog.dismiss();
    }
}
