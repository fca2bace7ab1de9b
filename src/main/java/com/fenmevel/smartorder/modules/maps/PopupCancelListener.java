/*
 * Cancels the distance popup when its close button is tapped; the chosen radius and the markers
 * stay as they were.
 */
package com.fenmevel.smartorder.modules.maps;

import android.support.v7.app.AlertDialog;
import android.view.View;

class PopupCancelListener implements View.OnClickListener {
  final PointVenteMapActivity activity;
  final AlertDialog dialog;

  PopupCancelListener(PointVenteMapActivity activity, AlertDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override public void onClick(View v) {

    dialog.cancel();
  }
}
