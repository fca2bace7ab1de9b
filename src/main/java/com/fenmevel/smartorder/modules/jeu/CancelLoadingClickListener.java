package com.fenmevel.smartorder.modules.jeu;

import android.view.View;

/**
 * Clears the activity's loading state and does nothing else.
 */
class CancelLoadingClickListener implements View.OnClickListener {
    final CatalogueChoixForGameActivity activity;

    CancelLoadingClickListener(CatalogueChoixForGameActivity catalogueChoixForGameActivity) {
        this.activity = catalogueChoixForGameActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.exitCatalogue(false);
    }
}
