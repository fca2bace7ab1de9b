/*
 * Reset counterpart of AgeErrorCallback: it clears the MaterialSpinner's error and sets the text
 * back to black, so a spinner that later passes no longer shows the red error state.
 */
package com.fenmevel.smartorder.modules.inscription;

import android.graphics.Color;

import com.basgeekball.awesomevalidation.ValidationHolder;
import com.basgeekball.awesomevalidation.utility.custom.CustomErrorReset;
import com.jaredrummler.materialspinner.MaterialSpinner;

class AgeErrorReset implements CustomErrorReset {
  final InscriptionActivity activity;

  AgeErrorReset(InscriptionActivity activity) {
    this.activity=activity;
  }

  @Override
  public void reset(ValidationHolder validationHolder) {
    MaterialSpinner view = (MaterialSpinner) validationHolder.getView();
    // Passing null removes the message that the callback set.
    view.setError(null);
    view.setTextColor(Color.BLACK);
  }
}
