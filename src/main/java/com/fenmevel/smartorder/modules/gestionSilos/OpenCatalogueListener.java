/*
 * Starts the catalogue choice screen for a result, passing the activity's current stock list and
 * silo as intent extras under fixed keys. The reply comes back to the activity carrying request
 * code 12800.
 */
package com.fenmevel.smartorder.modules.gestionSilos;

import android.content.Intent;
import android.view.View;

/** Opens the catalogue-selection activity with the current stocks and silo. */
class OpenCatalogueListener implements View.OnClickListener {

    private final MiseAJourSiloActivity activity;

    OpenCatalogueListener(MiseAJourSiloActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.activity, CatalogueArticlesChoixActivity.class);
        intent.putExtra("CatalogueArticlesChoixActivity_EXTRA_STOCKS", activity.stockList);
        intent.putExtra("CatalogueArticlesChoixActivity_EXTRA_SILO", activity.currentSilo);
        activity.startActivityForResult(intent, 12800);
    }
}
