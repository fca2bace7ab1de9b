/*
 * Closes the dialog it was built with when its view is clicked, without calling anything on the
 * basket activity.
 */
package com.fenmevel.smartorder.modules.jeu;

import android.support.v7.app.AlertDialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final PanierJeuActivity activity;
    final AlertDialog dialog;

    DismissDialogListener(PanierJeuActivity panierJeuActivity, AlertDialog alertDialog) {
        this.activity = panierJeuActivity;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
