/*
 * Click handler that hides its AlertDialog and then calls onDialogConfirmed on the activity. hide
 * keeps the dialog instance so it can be shown again, whereas DialogCancelListener cancels it.
 */
package com.fenmevel.smartorder.modules.inscription;

import android.app.AlertDialog;
import android.view.View;

class DialogConfirmListener implements View.OnClickListener {
  final InscriptionActivity activity;

  final AlertDialog dialog;

  DialogConfirmListener(InscriptionActivity activity, AlertDialog dialog) {
    this.activity=activity;
    this.dialog=dialog;
  }

  @Override
  public void onClick(View view) {
    dialog.hide();
    activity.onDialogConfirmed();
  }
}
