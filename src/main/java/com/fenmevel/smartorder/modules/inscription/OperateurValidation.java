/*
 * Passes unless mOperateurValue equals exactly "Opérateur", including the accent. A null
 * mOperateurValue makes compare throw NullPointerException.
 */
package com.fenmevel.smartorder.modules.inscription;

import com.basgeekball.awesomevalidation.ValidationHolder;
import com.basgeekball.awesomevalidation.utility.custom.CustomValidation;

class OperateurValidation implements CustomValidation {
  final InscriptionActivity activity;

  OperateurValidation(InscriptionActivity activity) {
    this.activity=activity;
  }

  @Override
  public boolean compare(ValidationHolder validationHolder) {
    return !activity.mOperateurValue.equals("Opérateur");
  }
}
