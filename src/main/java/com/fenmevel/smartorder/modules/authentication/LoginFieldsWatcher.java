/*
 * Keeps the login button's appearance and the activity's buttonEnabled flag in step with the input
 * fields, re-evaluated after each edit; that flag is what LoginClickListener checks before sending
 * a request.
 */
package com.fenmevel.smartorder.modules.authentication;

import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.utils.StringUtils;

/**
 * Listener to change <code>Button</code> appearance if text field is empty or not.
 */
class LoginFieldsWatcher implements TextWatcher {
    final AuthenticationActivity activity;

    LoginFieldsWatcher(AuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The edited text s is checked together with mEdtPwd's current text; if either is empty
        // the button is disabled, and the disabled style is reapplied on every such edit.
        if (StringUtils.isEmpty(s.toString()) || StringUtils.isEmpty(activity.mEdtPwd.getText().toString())) {
            activity.buttonEnabled = false;
            activity.mBtnAuthenticate.setBackground(ContextCompat.getDrawable(activity.context, R.drawable.btn_disabled));
            activity.mBtnAuthenticate.setTextColor(ContextCompat.getColor(activity.context, R.color.disable_color));
        } else {
            // Restyling happens only on the change from disabled to enabled, so typing more
            // characters into already filled fields does not reload the drawable and colour each
            // time.
            if (!activity.buttonEnabled) {
                activity.mBtnAuthenticate.setBackground(ContextCompat.getDrawable(activity.context, R.drawable.btn_enabled));
                activity.mBtnAuthenticate.setTextColor(ContextCompat.getColor(activity.context, R.color.colorAccent));
                activity.buttonEnabled = true;
            }
        }
    }
}
