/*
 * Marks a MaterialSpinner as invalid when an AwesomeValidation custom rule fails. The holder's
 * view is cast to MaterialSpinner and shown the rule's error message. Its text then gets a fixed
 * colour, which SpinnerErrorReset later replaces with another.
 */
package com.fenmevel.smartorder.modules.inscription;

import com.basgeekball.awesomevalidation.ValidationHolder;
import com.basgeekball.awesomevalidation.utility.custom.CustomValidationCallback;
import com.jaredrummler.materialspinner.MaterialSpinner;

class SpinnerErrorCallback implements CustomValidationCallback {
    final InscriptionActivity activity;

    SpinnerErrorCallback(InscriptionActivity activity) {
        this.activity = activity;
    }

    public void execute(ValidationHolder validationHolder) {
        MaterialSpinner spinner = (MaterialSpinner) validationHolder.getView();
        spinner.setError(validationHolder.getErrMsg());
        spinner.setTextColor(-65536);
    }
}
