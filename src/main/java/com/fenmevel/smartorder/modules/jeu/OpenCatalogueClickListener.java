/*
 * Opens the game catalogue from the basket screen with startActivityForResult, so its result
 * returns to this activity under request code 12800.
 */
package com.fenmevel.smartorder.modules.jeu;

import android.content.Intent;
import android.view.View;

class OpenCatalogueClickListener implements View.OnClickListener {
    final PanierJeuActivity activity;

    OpenCatalogueClickListener(PanierJeuActivity panierJeuActivity) {
        this.activity = panierJeuActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.startActivityForResult(new Intent(this.activity.activity, CatalogueChoixForGameActivity.class), 12800);
    }
}
