/*
 * Marks a failed profession validation on its MaterialSpinner by showing the holder's error
 * message and red text; ProfessionErrorReset restores it. The logic is the same as
 * AgeErrorCallback but kept in its own type.
 */
package com.fenmevel.smartorder.modules.inscription;

import android.graphics.Color;

import com.basgeekball.awesomevalidation.ValidationHolder;
import com.basgeekball.awesomevalidation.utility.custom.CustomValidationCallback;
import com.jaredrummler.materialspinner.MaterialSpinner;

class ProfessionErrorCallback implements CustomValidationCallback {
  final InscriptionActivity activity;

  ProfessionErrorCallback(InscriptionActivity activity) {
    this.activity=activity;
  }

  @Override
  public void execute(ValidationHolder validationHolder) {
    // Throws ClassCastException if the validated view is not a MaterialSpinner.
    MaterialSpinner view = (MaterialSpinner) validationHolder.getView();
    view.setError(validationHolder.getErrMsg());
    view.setTextColor(Color.RED);
  }
}
