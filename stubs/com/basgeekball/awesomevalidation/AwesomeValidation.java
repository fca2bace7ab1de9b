// Stand-in for com.basgeekball.awesomevalidation (awesome-validation), which no registry here serves.
// Written from the callers in modules/inscription: validations are registered on views, then
// validate() runs them all, marking each failed view with its message and clearing the others.
package com.basgeekball.awesomevalidation;

import android.view.View;
import android.widget.EditText;

import com.basgeekball.awesomevalidation.utility.custom.CustomErrorReset;
import com.basgeekball.awesomevalidation.utility.custom.CustomValidation;
import com.basgeekball.awesomevalidation.utility.custom.CustomValidationCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class AwesomeValidation {
    private final List<ValidationHolder> holders = new ArrayList<>();

    /** The whole text of the field must match the regex. */
    public void addValidation(EditText editText, String regex, String errMsg) {
        ValidationHolder holder = new ValidationHolder(editText, errMsg);
        holder.pattern = Pattern.compile(regex);
        holders.add(holder);
    }

    /** The text of the confirmation field must equal the text of the original field. */
    public void addValidation(EditText confirmation, EditText original, String errMsg) {
        ValidationHolder holder = new ValidationHolder(confirmation, errMsg);
        holder.original = original;
        holders.add(holder);
    }

    /** A check of the caller's own, with the callbacks that show and clear its error. */
    public void addValidation(View view, CustomValidation validation, CustomValidationCallback callback,
                              CustomErrorReset reset, String errMsg) {
        ValidationHolder holder = new ValidationHolder(view, errMsg);
        holder.customValidation = validation;
        holder.customValidationCallback = callback;
        holder.customErrorReset = reset;
        holders.add(holder);
    }

    /** Runs every validation; returns true when all of them pass. */
    public boolean validate() {
        boolean valid = true;
        for (ValidationHolder holder : holders) {
            holder.resetError();
            if (!holder.isValid()) {
                holder.showError();
                valid = false;
            }
        }
        return valid;
    }

    /** Clears every error shown by validate(). */
    public void clear() {
        for (ValidationHolder holder : holders) holder.resetError();
    }
}
