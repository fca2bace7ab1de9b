package com.fenmevel.smartorder.modules.jeu;

import android.view.View;

import com.fenmevel.smartorder.R;

/**
 * Shows a non-cancelable dialog, computes the bonus before activating the client timer, then
 * finishes with a true result.
 */
class ConfirmPanierClickListener implements View.OnClickListener {
    final PanierJeuActivity activity;

    ConfirmPanierClickListener(PanierJeuActivity panierJeuActivity) {
        this.activity = panierJeuActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.loadingDialog.setMessage(this.activity.getResources().getString(R.string.validate_achat));
        this.activity.loadingDialog.show();
        this.activity.loadingDialog.setCancelable(false);
        this.activity.computeBonus();
        this.activity.activateClientTimer();
        this.activity.finishWithResult(true);
    }
}
