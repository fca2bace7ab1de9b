/*
 * Undoes SpinnerErrorCallback on a MaterialSpinner when AwesomeValidation clears errors. The error
 * is removed by passing null, and the text gets a fixed colour that differs from the one the
 * failure path sets.
 */
package com.fenmevel.smartorder.modules.inscription;

import com.basgeekball.awesomevalidation.ValidationHolder;
import com.basgeekball.awesomevalidation.utility.custom.CustomErrorReset;
import com.jaredrummler.materialspinner.MaterialSpinner;

class SpinnerErrorReset implements CustomErrorReset {
    final InscriptionActivity activity;

    SpinnerErrorReset(InscriptionActivity activity) {
        this.activity = activity;
    }

    public void reset(ValidationHolder validationHolder) {
        MaterialSpinner spinner = (MaterialSpinner) validationHolder.getView();
        spinner.setError(null);
        spinner.setTextColor(-16777216);
    }
}
