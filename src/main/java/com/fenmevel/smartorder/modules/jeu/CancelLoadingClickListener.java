package com.fenmevel.smartorder.modules.jeu;

import android.view.View;

/**
 * Cancels the catalogue: calls exitCatalogue(false), which empties the stored basket, clears the
 * article selection and closes the activity with RESULT_CANCELED.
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
