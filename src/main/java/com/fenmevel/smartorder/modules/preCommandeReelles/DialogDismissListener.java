package com.fenmevel.smartorder.modules.preCommandeReelles;

import android.support.v7.app.n;
import android.view.View;

/**
 * Button that only closes the dialog and changes no data.
 */
class DialogDismissListener implements View.OnClickListener {

    final PanierPrecommandeReelleActivity activity;
    final n dialog;

    DialogDismissListener(PanierPrecommandeReelleActivity activity, n dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
