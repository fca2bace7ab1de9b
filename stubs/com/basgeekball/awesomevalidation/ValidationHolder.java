// Stand-in for com.basgeekball.awesomevalidation (awesome-validation), which no registry here serves.
// Written from the callers in modules/inscription: one registered validation, with the view it checks
// and the message shown when the check fails.
package com.basgeekball.awesomevalidation;

import android.view.View;
import android.widget.EditText;

import com.basgeekball.awesomevalidation.utility.custom.CustomErrorReset;
import com.basgeekball.awesomevalidation.utility.custom.CustomValidation;
import com.basgeekball.awesomevalidation.utility.custom.CustomValidationCallback;

import java.util.regex.Pattern;

public class ValidationHolder {
    private final View view;
    private final String errMsg;
    Pattern pattern;
    EditText original;
    CustomValidation customValidation;
    CustomValidationCallback customValidationCallback;
    CustomErrorReset customErrorReset;

    ValidationHolder(View view, String errMsg) {
        this.view = view;
        this.errMsg = errMsg;
    }

    public View getView() {
        return view;
    }

    public String getErrMsg() {
        return errMsg;
    }

    /** Runs the check: a full regex match, equality with the original field, or the custom check. */
    boolean isValid() {
        if (customValidation != null) return customValidation.compare(this);
        String text = ((EditText) view).getText().toString();
        if (original != null) return text.equals(original.getText().toString());
        return pattern.matcher(text).matches();
    }

    void showError() {
        if (customValidation != null) {
            if (customValidationCallback != null) customValidationCallback.execute(this);
        } else {
            ((EditText) view).setError(errMsg);
        }
    }

    void resetError() {
        if (customValidation != null) {
            if (customErrorReset != null) customErrorReset.reset(this);
        } else {
            ((EditText) view).setError(null);
        }
    }
}
