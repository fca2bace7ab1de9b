/*
 * Builds and shows a warning dialog with the message, then schedules DismissDialogTask to close it
 * after duration milliseconds. It must run on the UI thread, as AppUtils.showWarning arranges. new
 * Handler() binds to the current Looper, so the dismissal also runs on that thread.
 */
package com.fenmevel.smartorder.utils;

import android.app.Activity;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.fenmevel.smartorder.R;

final class WarningPopupTask implements Runnable {
    final Activity activity;
    final long duration;
    final String message;

    WarningPopupTask(Activity activity, String message, long duration) {
        this.activity = activity;
        this.message = message;
        this.duration = duration;
    }

    @Override
    public void run() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        View view = this.activity.getLayoutInflater().inflate(R.layout.pop_up_warning_msg_layout, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        ((TextView) view.findViewById(R.id.pop_up_warning_txv_msg)).setText(this.message);
        dialog.show();
        new Handler().postDelayed(new DismissDialogTask(this, dialog), this.duration);
    }
}
