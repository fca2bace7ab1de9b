package com.fenmevel.smartorder.modules.inscription;

import android.view.View;

class GenderMaleClickListener implements View.OnClickListener {
  final InscriptionActivity activity;

  GenderMaleClickListener(InscriptionActivity activity) {
    this.activity=activity;
  }

  @Override
  public void onClick(View view) {
    // Selecting male sets the male flag and clears the female flag, matching the images.
    activity.mHommeSelected = true;
    activity.mFemmeSelected = false;
    activity.mHommeImg.setActivated(true);
    activity.mFemmeImg.setActivated(false);
  }
}
