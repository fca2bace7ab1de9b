/*
 * Click handler that only dismisses the AlertDialog it was built with; the activity passed in is
 * stored in a field, but onClick reads only the dialog.
 */
package com.fenmevel.smartorder.modules.preCommandeReelles;

import android.support.v7.app.AlertDialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {

    final PanierPrecommandeReelleActivity activity;
    final AlertDialog dialog;

    DialogDismissListener(PanierPrecommandeReelleActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
