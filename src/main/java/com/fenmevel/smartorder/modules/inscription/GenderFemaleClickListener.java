package com.fenmevel.smartorder.modules.inscription;

import android.view.View;

class GenderFemaleClickListener implements View.OnClickListener {
  final InscriptionActivity activity;

  GenderFemaleClickListener(InscriptionActivity activity) {
    this.activity=activity;
  }

  @Override
  public void onClick(View view) {
    // Selects female: the female image is activated and mHommeSelected is cleared.
    activity.mFemmeSelected = true;
    activity.mHommeSelected = false;
    activity.mFemmeImg.setActivated(true);
    activity.mHommeImg.setActivated(false);
  }
}
