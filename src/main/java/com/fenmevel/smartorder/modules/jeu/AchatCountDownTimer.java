/*
 * Runs the purchase-button countdown of PointDeVenteGameActivity by writing straight into the
 * activity's fields. Each tick stores the remaining milliseconds and has the activity redraw them.
 * At the end the validate button gets its label back and is enabled again.
 */
package com.fenmevel.smartorder.modules.jeu;

import android.os.CountDownTimer;

import com.fenmevel.smartorder.R;

class AchatCountDownTimer extends CountDownTimer {
    final PointDeVenteGameActivity activity;

    AchatCountDownTimer(PointDeVenteGameActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    public void onTick(long millisUntilFinished) {
        this.activity.timeLeftInMillis = millisUntilFinished;
        this.activity.showTimeLeft();
    }

    public void onFinish() {
        this.activity.mValiderAchatBtn.setText(this.activity.getResources().getString(R.string.valider_achat));
        this.activity.mValiderAchatBtn.setEnabled(true);
        // The stored remaining time goes back to 10,800,000 ms, which is three hours.
        this.activity.timeLeftInMillis = 10800000L;
    }
}
