/*
 * Click handler that closes the AlertDialog it was built with; it keeps an activity reference, but
 * the click does nothing with it.
 */
package com.fenmevel.smartorder.modules.jeu;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final PointDeVenteGameActivity activity;
    final android.support.v7.app.AlertDialog dialog;

    DialogDismissListener(PointDeVenteGameActivity activity, android.support.v7.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
