/*
 * A click on the fifth photo button opens the image-source dialog with request code 105 only after
 * a fourth photo exists; otherwise it shows a short toast, so photos are added in order.
 */
package com.fenmevel.smartorder.modules.reclamation;

import android.view.View;
import android.widget.Toast;

import com.fenmevel.smartorder.R;

class ValidationFiveClickListener implements View.OnClickListener {
  final PasserReclamationActivity activity;

  ValidationFiveClickListener(PasserReclamationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // getPhoto4 must not return null, and an empty string means the fourth slot is still unfilled.
    if (!activity.reclamationClient.getPhoto4().equals("")) {
      activity.showImageSourceDialog(105);
    } else {
      Toast.makeText(activity.context, activity.getResources().getString(R.string.image_bouton_cinq_validation), Toast.LENGTH_SHORT).show();

    }
  }
}
