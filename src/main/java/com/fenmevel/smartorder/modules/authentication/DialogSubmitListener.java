/*
 * Validates the dialog's text field before acting. An empty entry shows a long toast and keeps the
 * dialog open so the user can retry. Any other text is passed to the activity's
 * requestPasswordReset, and the dialog then closes.
 */
package com.fenmevel.smartorder.modules.authentication;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.fenmevel.smartorder.R;

/**
 * Listener when dialog submit button is clicked.
 */
class DialogSubmitListener implements View.OnClickListener {
    final AuthenticationActivity activity;
    final EditText editText;
    final android.support.v7.app.AlertDialog dialog;

    DialogSubmitListener(AuthenticationActivity activity, EditText editText, android.support.v7.app.AlertDialog dialog) {
        this.activity = activity;
        this.editText = editText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Only the exact empty string is rejected; whitespace such as a single space passes the
        // check and is sent as typed.
        if (editText.getText().toString().equals("")) {
            Toast.makeText(activity.context, activity.getResources().getString(R.string.champs_vides_message), Toast.LENGTH_LONG).show();
        } else {
            activity.requestPasswordReset(editText.getText().toString());
            dialog.dismiss();
        }
    }
}
