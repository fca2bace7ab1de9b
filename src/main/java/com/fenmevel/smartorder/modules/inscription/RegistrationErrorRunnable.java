package com.fenmevel.smartorder.modules.inscription;

import android.widget.Toast;

import com.fenmevel.smartorder.R;

/**
 * Runs 1000 ms after a request failure. It shows the general error, resets the form and lets the
 * user submit again.
 */
class RegistrationErrorRunnable implements Runnable {
  final SendUserCallback outer;

  RegistrationErrorRunnable(SendUserCallback outer) {
    this.outer=outer;
  }

  @Override
  public void run() {
    Toast.makeText(outer.activity.mActivity, outer.activity.getResources().getString(R.string.erreur_general), Toast.LENGTH_LONG).show();
    outer.activity.resetForm();
    outer.activity.mConfirmRegister.setEnabled(true);
    outer.activity.mConfirmRegister.setClickable(true);
  }
}
