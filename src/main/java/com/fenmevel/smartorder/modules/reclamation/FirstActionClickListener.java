/*
 * A click opens PasserReclamationActivity's image-source dialog with request code 101, for the
 * first photo.
 */
package com.fenmevel.smartorder.modules.reclamation;

import android.view.View;

class FirstActionClickListener implements View.OnClickListener {
  final PasserReclamationActivity activity;

  FirstActionClickListener(PasserReclamationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.showImageSourceDialog(101);
  }
}
