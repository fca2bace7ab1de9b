/*
 * Opens the game catalogue for the current point of sale with request code 13200 when a connection
 * is present. When offline, it only shows a 3000 ms connection warning and opens nothing.
 */
package com.fenmevel.smartorder.modules.jeu;

import android.content.Intent;
import android.view.View;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.utils.AppUtils;
import com.fenmevel.smartorder.utils.NetworkUtils;

class OpenCatalogueForPvtClickListener implements View.OnClickListener {
    final PointDeVenteGameActivity activity;

    OpenCatalogueForPvtClickListener(PointDeVenteGameActivity pointDeVenteGameActivity) {
        this.activity = pointDeVenteGameActivity;
    }

    @Override
    public void onClick(View view) {
        if (NetworkUtils.isConnected(this.activity.context)) {
            Intent intent = new Intent(this.activity.activity, CatalogueChoixForGameActivity.class);
            // Without a point of sale the catalogue still opens, but without the
            // EXTRA_CATALOGUE_PVT extra, so the catalogue receives no point of sale in that case.
            if (this.activity.pointDeVente != null) {
                intent.putExtra("EXTRA_CATALOGUE_PVT", this.activity.pointDeVente);
            }
            this.activity.startActivityForResult(intent, 13200);
            return;
        }
        AppUtils.showWarning(this.activity.activity, this.activity.getResources().getString(R.string.cnx_avec_internet), 3000L);
    }
}
