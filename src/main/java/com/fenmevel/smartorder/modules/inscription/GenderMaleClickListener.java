package com.fenmevel.smartorder.modules.inscription;

import android.view.View;

class GenderMaleClickListener implements View.OnClickListener {
  final InscriptionActivity activity;

  GenderMaleClickListener(InscriptionActivity activity) {
    this.activity=activity;
  }

  @Override
  public void onClick(View view) {
    // The flag toggles while the male image is always activated. After female then male, both
    // flags are true.
    activity.mHommeSelected = !activity.mHommeSelected;
    activity.mHommeImg.setActivated(true);
    activity.mFemmeImg.setActivated(false);
  }
}
