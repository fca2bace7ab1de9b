package com.fenmevel.smartorder.modules.inscription;

import android.view.View;

class GenderFemaleClickListener implements View.OnClickListener {
  final InscriptionActivity activity;

  GenderFemaleClickListener(InscriptionActivity activity) {
    this.activity=activity;
  }

  @Override
  public void onClick(View view) {
    // The flag toggles, but the female image is always activated. mHommeSelected is not cleared.
    activity.mFemmeSelected = !activity.mFemmeSelected;
    activity.mFemmeImg.setActivated(true);
    activity.mHommeImg.setActivated(false);
  }
}
