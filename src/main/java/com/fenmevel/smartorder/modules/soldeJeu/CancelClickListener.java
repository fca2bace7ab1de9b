/*
 * Closes the point-conversion dialog built by SoldeFragment.showConvertionDialog when its close
 * button is tapped.
 */
package com.fenmevel.smartorder.modules.soldeJeu;

import android.app.AlertDialog;
import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final SoldeFragment          fragment;
    final AlertDialog            dialog;

    CancelClickListener(SoldeFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog   = dialog;
    }

    @Override
    public void onClick(View view) {
        // cancel() runs any cancel listener set on the dialog, then dismisses it.
        dialog.cancel();
    }
}
