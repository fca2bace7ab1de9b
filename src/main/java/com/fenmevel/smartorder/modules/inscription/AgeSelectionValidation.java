/*
 * Passes unless mAgeValue equals the exact string "Age". mAgeValue must be set before validation
 * runs, or equals throws NullPointerException.
 */
package com.fenmevel.smartorder.modules.inscription;

import com.basgeekball.awesomevalidation.ValidationHolder;
import com.basgeekball.awesomevalidation.utility.custom.CustomValidation;

class AgeSelectionValidation implements CustomValidation {
  final InscriptionActivity activity;

  AgeSelectionValidation(InscriptionActivity activity) {
    this.activity=activity;
  }

  @Override
  public boolean compare(ValidationHolder validationHolder) {
    return !activity.mAgeValue.equals("Age");
  }
}
