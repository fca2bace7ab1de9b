/*
 * Click listener that only dismisses the AlertDialog it was built with. No Batiment or list state
 * is changed.
 */
package com.fenmevel.smartorder.modules.gestionBatiments;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final MesBatimentsFragment fragment;
    final android.support.v7.app.AlertDialog dialog;
    DismissDialogListener(MesBatimentsFragment f, android.support.v7.app.AlertDialog d) { this.fragment = f; this.dialog = d; }
    @Override public void onClick(View v) { this.dialog.dismiss(); }
}
