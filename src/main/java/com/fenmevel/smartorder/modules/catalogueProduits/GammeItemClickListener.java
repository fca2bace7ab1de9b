/*
 * Click handler for a range card's details button. It opens the range details popup on the
 * adapter's listener fragment, which must be a CatalogueArticlePrincipalFragment for the cast to
 * succeed.
 */
package com.fenmevel.smartorder.modules.catalogueProduits;

import android.view.View;

import com.fenmevel.smartorder.data.models.Categorie;

class GammeItemClickListener implements View.OnClickListener {

    final GammeAdapter adapter;
    final Categorie categorie;

    GammeItemClickListener(GammeAdapter adapter, Categorie categorie) {
        this.adapter = adapter;
        this.categorie = categorie;
    }

    @Override
    public void onClick(View v) {
        ((CatalogueArticlePrincipalFragment) adapter.listener).showGammeDetailsPopup(categorie);
    }
}
