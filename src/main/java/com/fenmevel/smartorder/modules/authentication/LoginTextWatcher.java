/*
 * Keeps the authenticate button's style in step with the login and password fields; only
 * afterTextChanged does any work.
 */
package com.fenmevel.smartorder.modules.authentication;

import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.utils.StringUtils;

class LoginTextWatcher implements TextWatcher {
  final AuthenticationActivity activity;

  LoginTextWatcher(AuthenticationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {}

  // Enables the authenticate button when the login and password fields are not empty
  @Override
  public void afterTextChanged(Editable s) {
    // s is the watched field's text and is checked together with mEdtLogin, so both must be
    // non-empty for the enabled style.
    if (StringUtils.isEmpty(s.toString())
        || StringUtils.isEmpty(activity.mEdtLogin.getText().toString())) {
      // The disabled style is reapplied on every edit that leaves a field empty.
      activity.buttonEnabled = false;
      activity.mBtnAuthenticate.setBackground(
          ContextCompat.getDrawable(activity.context, R.drawable.btn_disabled));
      activity.mBtnAuthenticate.setTextColor(
          ContextCompat.getColor(activity.context, R.color.disable_color));
    } else {
      // The guard restyles only on the switch from disabled to enabled; this class changes the
      // style and the flag but never calls setEnabled.
      if (!activity.buttonEnabled) {
        activity.mBtnAuthenticate.setBackground(
            ContextCompat.getDrawable(activity.context, R.drawable.btn_enabled));
        activity.mBtnAuthenticate.setTextColor(
            ContextCompat.getColor(activity.context, R.color.colorAccent));
        activity.buttonEnabled = true;
      }
    }
  }
}
