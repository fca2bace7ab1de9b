// Stand-in for com.basgeekball.awesomevalidation (awesome-validation), which no registry here serves.
// Written from the callers in modules/inscription: a check that a custom validation runs on its view.
package com.basgeekball.awesomevalidation.utility.custom;

import com.basgeekball.awesomevalidation.ValidationHolder;

public interface CustomValidation {
    /** Returns true when the holder's view holds a valid value. */
    boolean compare(ValidationHolder validationHolder);
}
