/*
 * Click handler that cancels the AlertDialog it was built with; cancel dismisses the dialog and
 * fires its cancel listener, if one is set.
 */
package com.fenmevel.smartorder.modules.inscription;

import android.app.AlertDialog;
import android.view.View;

class DialogCancelListener implements View.OnClickListener {
  final InscriptionActivity activity;

  final AlertDialog dialog;

  DialogCancelListener(InscriptionActivity activity, AlertDialog dialog) {
    this.activity=activity;
    this.dialog=dialog;
  }

  @Override
  public void onClick(View view) {
    dialog.cancel();
  }
}
