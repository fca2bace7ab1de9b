package com.fenmevel.smartorder.modules.jeu;

import android.view.View;

class TerminerClickListener implements View.OnClickListener {
    final PointDeVenteGameActivity activity;

    TerminerClickListener(PointDeVenteGameActivity pointDeVenteGameActivity) {
        this.activity = pointDeVenteGameActivity;
    }

    @Override
    public void onClick(View view) {
        // The button is disabled before finishing the game, and nothing here turns it back on.
        this.activity.mTerminerBtn.setClickable(false);
        this.activity.mTerminerBtn.setEnabled(false);
        this.activity.finishGame();
    }
}
