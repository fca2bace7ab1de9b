/*
 * Closes the AlertDialog given at construction when clicked; unlike the submit path, no request is
 * sent to the activity.
 */
package com.fenmevel.smartorder.modules.authentication;

import android.view.View;

/**
 * Listener when dialog dismiss button is clicked.
 */
class DialogDismissListener implements View.OnClickListener {
    final AuthenticationActivity activity;
    final android.support.v7.app.AlertDialog dialog;

    DialogDismissListener(AuthenticationActivity activity, android.support.v7.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
