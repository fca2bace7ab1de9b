/*
 * Ends the point-of-sale game screen after a lost connection. It hides the progress dialog if it
 * is showing and shows a 3000 ms warning. It then finishes with RESULT_OK and an intent that
 * carries the value 15 under the PVT activity extra key.
 */
package com.fenmevel.smartorder.modules.jeu;

import android.app.Activity;
import android.content.Intent;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.utils.AppUtils;

class ExitGameRunnable implements Runnable {
    final PointDeVenteGameActivity activity;

    ExitGameRunnable(PointDeVenteGameActivity pointDeVenteGameActivity) {
        this.activity = pointDeVenteGameActivity;
    }

    @Override
    public void run() {
        if (this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.dismiss();
        }
        AppUtils.showWarning(this.activity.activity, this.activity.getResources().getString(R.string.cnx_avec_internet), 3000L);
        Intent intent = new Intent(this.activity.getApplicationContext(), JeuFragment.class);
        intent.putExtra("com.fenmevel.sna_mobile.modules.jeu_EXTRA_PVT_ACTIVITY", 15);
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
    }
}
