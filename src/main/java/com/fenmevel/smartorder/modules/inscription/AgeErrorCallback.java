/*
 * Error callback for a custom validation: it shows the holder's error message on the validated
 * MaterialSpinner and turns its text red. AgeErrorReset undoes both changes.
 */
package com.fenmevel.smartorder.modules.inscription;

import android.graphics.Color;

import com.basgeekball.awesomevalidation.ValidationHolder;
import com.basgeekball.awesomevalidation.utility.custom.CustomValidationCallback;
import com.jaredrummler.materialspinner.MaterialSpinner;

class AgeErrorCallback implements CustomValidationCallback {
  final InscriptionActivity activity;

  AgeErrorCallback(InscriptionActivity activity) {
    this.activity=activity;
  }

  @Override
  public void execute(ValidationHolder validationHolder) {
    // The cast throws ClassCastException if the validation was registered on a view that is not a
    // MaterialSpinner.
    MaterialSpinner view = (MaterialSpinner) validationHolder.getView();
    view.setError(validationHolder.getErrMsg());
    view.setTextColor(Color.RED);
  }
}
