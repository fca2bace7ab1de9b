/*
 * Closes the alert dialog it was built with whenever its view is clicked; the clicked view and the
 * stored activity play no part.
 */
package com.fenmevel.smartorder.modules.gestionSilos;

import android.view.View;

/** Dismisses a dialog on button click. */
class DismissDialogListener implements View.OnClickListener {

    private final MiseAJourSiloActivity activity;
    private final android.support.v7.app.AlertDialog dialog;

    DismissDialogListener(MiseAJourSiloActivity activity, android.support.v7.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
