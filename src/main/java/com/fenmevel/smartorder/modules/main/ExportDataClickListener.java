/*
 * Handles taps on the toolbar refresh image. With a network connection it opens ExportDataActivity
 * and finishes the main screen; without one it shows a warning and stays.
 */
package com.fenmevel.smartorder.modules.main;

import android.content.Intent;
import android.view.View;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.modules.synchronization.ExportDataActivity;
import com.fenmevel.smartorder.utils.AppUtils;
import com.fenmevel.smartorder.utils.NetworkUtils;

class ExportDataClickListener implements View.OnClickListener {
    final MainAcivity activity;

    ExportDataClickListener(MainAcivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // NetworkUtils decides availability from the activity's context; the activity is finished
        // only on this branch.
        if (NetworkUtils.isNetworkAvailable(activity.context)) {
            Intent intent = new Intent(activity.getApplicationContext(), ExportDataActivity.class);
            activity.startActivity(intent);
            activity.finish();
        } else {
            AppUtils.showWarning(activity.activity, activity.getResources().getString(R.string.cnx_avec_internet), 3000L);
        }
    }
}
