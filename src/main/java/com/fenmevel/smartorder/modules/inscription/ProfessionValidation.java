/*
 * Passes unless mProfessionValue equals the exact string "Profession". A null mProfessionValue
 * makes compare throw NullPointerException.
 */
package com.fenmevel.smartorder.modules.inscription;

import com.basgeekball.awesomevalidation.ValidationHolder;
import com.basgeekball.awesomevalidation.utility.custom.CustomValidation;

class ProfessionValidation implements CustomValidation {
  final InscriptionActivity activity;

  ProfessionValidation(InscriptionActivity activity) {
    this.activity=activity;
  }

  @Override
  public boolean compare(ValidationHolder validationHolder) {
    return !activity.mProfessionValue.equals("Profession");
  }
}
