// Stand-in for com.basgeekball.awesomevalidation (awesome-validation), which no registry here serves.
// Written from the callers in modules/inscription: takes back what CustomValidationCallback showed.
package com.basgeekball.awesomevalidation.utility.custom;

import com.basgeekball.awesomevalidation.ValidationHolder;

public interface CustomErrorReset {
    void reset(ValidationHolder validationHolder);
}
