/*
 * Sets the catalogue's selectedMarque from the brand spinner and reloads the articles. For
 * example, spinner position 3 picks marques index 2, and position 0 clears the brand.
 */
package com.fenmevel.smartorder.modules.jeu;

import com.jaredrummler.materialspinner.MaterialSpinner;

class FamilySpinnerListener implements MaterialSpinner.OnItemSelectedListener<String> {
    final CatalogueChoixForGameActivity activity;

    FamilySpinnerListener(CatalogueChoixForGameActivity catalogueChoixForGameActivity) {
        this.activity = catalogueChoixForGameActivity;
    }

    @Override
    public void onItemSelected(MaterialSpinner materialSpinner, int i, long j, String str) {
        // Position 0 is the "all" entry, so the list index is shifted by one
        if (i > 0) {
            this.activity.selectedMarque = this.activity.marques.get(i - 1);
        } else {
            this.activity.selectedMarque = null;
        }
        // Articles reload with refreshArticleData(false, false) on every selection, including the
        // one that clears the brand.
        this.activity.refreshArticleData(false, false);
    }
}
