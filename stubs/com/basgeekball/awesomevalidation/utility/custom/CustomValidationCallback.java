// Stand-in for com.basgeekball.awesomevalidation (awesome-validation), which no registry here serves.
// Written from the callers in modules/inscription: shows the error of a failed custom validation.
package com.basgeekball.awesomevalidation.utility.custom;

import com.basgeekball.awesomevalidation.ValidationHolder;

public interface CustomValidationCallback {
    void execute(ValidationHolder validationHolder);
}
