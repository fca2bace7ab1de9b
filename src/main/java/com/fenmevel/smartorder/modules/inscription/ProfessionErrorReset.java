/*
 * Reset counterpart of ProfessionErrorCallback: it clears the spinner's error message and returns
 * its text to black once the profession validation no longer fails.
 */
package com.fenmevel.smartorder.modules.inscription;

import android.graphics.Color;

import com.basgeekball.awesomevalidation.ValidationHolder;
import com.basgeekball.awesomevalidation.utility.custom.CustomErrorReset;
import com.jaredrummler.materialspinner.MaterialSpinner;

class ProfessionErrorReset implements CustomErrorReset {
  final InscriptionActivity activity;

  ProfessionErrorReset(InscriptionActivity activity) {
    this.activity=activity;
  }

  @Override
  public void reset(ValidationHolder validationHolder) {
    MaterialSpinner view = (MaterialSpinner) validationHolder.getView();
    // Passing null removes the message set by the callback.
    view.setError(null);
    view.setTextColor(Color.BLACK);
  }
}
