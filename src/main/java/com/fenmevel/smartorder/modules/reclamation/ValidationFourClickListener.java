/*
 * A click on the fourth photo button opens the image-source dialog with request code 104 only
 * after a third photo exists; otherwise it shows a short toast asking the user to fill the slots
 * in order.
 */
package com.fenmevel.smartorder.modules.reclamation;

import android.view.View;
import android.widget.Toast;

import com.fenmevel.smartorder.R;

class ValidationFourClickListener implements View.OnClickListener {
  final PasserReclamationActivity activity;

  ValidationFourClickListener(PasserReclamationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // An empty getPhoto3 value blocks the dialog, and the value must not be null.
    if (!activity.reclamationClient.getPhoto3().equals("")) {
      activity.showImageSourceDialog(104);
    } else {
      Toast.makeText(activity.context, activity.getResources().getString(R.string.image_bouton_quatre_validation), Toast.LENGTH_SHORT).show();

    }
  }
}
