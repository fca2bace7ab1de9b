/*
 * Toggles the password field between plain and masked text. Each click flips the activity's
 * passwordVisible flag and swaps the icon, ic_hide_pwd while the text is visible and ic_show_pwd
 * while it is masked.
 */
package com.fenmevel.smartorder.modules.authentication;

import android.support.v4.content.ContextCompat;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.utils.StringUtils;

/**
 * Listener for show/hide password.
 */
class PasswordVisibilityListener implements android.view.View.OnClickListener {
    final AuthenticationActivity activity;

    PasswordVisibilityListener(AuthenticationActivity activity) {
        this.activity =  activity;
    }

    @Override
    public void onClick(View view) {
        if (!activity.passwordVisible) {
            // show.
            activity.passwordVisible = true;
            // A null transformation method displays the raw characters; the other branch masks
            // them again by installing a new PasswordTransformationMethod.
            activity.mEdtPwd.setTransformationMethod(null);
            activity.mImgShowPwd.setImageDrawable(ContextCompat.getDrawable(activity.context, R.drawable.ic_hide_pwd));
            // Places the cursor after the last character so typing continues at the end; the check
            // skips this when the field is empty.
            if (StringUtils.isNotEmpty(activity.mEdtPwd.getText())) {
                activity.mEdtPwd.setSelection(activity.mEdtPwd.getText().length());
            }
        } else {
            // hide.
            activity.passwordVisible = false;
            activity.mEdtPwd.setTransformationMethod(new PasswordTransformationMethod());
            activity.mImgShowPwd.setImageDrawable(ContextCompat.getDrawable(activity.context, R.drawable.ic_show_pwd));
            if (StringUtils.isNotEmpty(activity.mEdtPwd.getText())) {
                activity.mEdtPwd.setSelection(activity.mEdtPwd.getText().length());
            }
        }
    }
}
