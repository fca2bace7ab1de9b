/*
 * Handles the cancel button of a fragment's dialog: it only dismisses the dialog and changes no
 * data.
 */
package com.fenmevel.smartorder.modules.gestionEmplacement;

import android.app.AlertDialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final MesEmplacementsFragment fragment;
    final AlertDialog dialog;

    DismissDialogClickListener(MesEmplacementsFragment mesEmplacementsFragment, AlertDialog alertDialog) {
        fragment = mesEmplacementsFragment;
        dialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
