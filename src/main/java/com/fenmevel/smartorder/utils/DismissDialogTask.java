/*
 * Runnable posted with a delay to close a warning dialog. It dismisses the dialog only if it is
 * still showing, so one already closed is left alone.
 */
package com.fenmevel.smartorder.utils;

import android.support.v7.app.AlertDialog;

class DismissDialogTask implements Runnable {
    final WarningPopupTask popupTask;
    final AlertDialog dialog;

    DismissDialogTask(WarningPopupTask warningPopupTask, AlertDialog dialog) {
        this.popupTask = warningPopupTask;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
