/*
 * Reacts to taps in the catalogue's family list. Each tap resets the activity's marques to an
 * empty list, highlights the tapped position and reloads the marques through refreshMarquesData.
 * Nothing happens while familles is empty, and long taps only log.
 */
package com.fenmevel.smartorder.modules.jeu;

import android.view.View;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.CollectionUtils;

import java.util.ArrayList;

import app.core.common.ui.RecyclerItemClickListener;

class FamilyItemClickListener implements RecyclerItemClickListener.OnItemClickListener {
    final CatalogueChoixForGameActivity activity;

    FamilyItemClickListener(CatalogueChoixForGameActivity catalogueChoixForGameActivity) {
        this.activity = catalogueChoixForGameActivity;
    }

    @Override
    public void onItemClick(View view, int i) {
        if (CollectionUtils.isNotEmpty(this.activity.familles)) {
            // Position 0 is the "all" entry. The label shows the catalogue_tout string,
            // selectedFamille keeps its previous value, and the marques reload with both flags
            // true.
            if (i == 0) {
                this.activity.marques = new ArrayList<>();
                this.activity.mTxvFamilleLibelle.setText(this.activity.getString(R.string.catalogue_tout));
                this.activity.selectCategory(i);
                this.activity.refreshMarquesData(true, true);
            } else {
                this.activity.marques = new ArrayList<>();
                this.activity.selectCategory(i);
                this.activity.selectedFamille = this.activity.familles.get(i);
                // An Arabic interface shows the family's Arabic label; every other language shows
                // the default label.
                if (this.activity.language.equals("ar")) {
                    this.activity.mTxvFamilleLibelle.setText(this.activity.selectedFamille.getLibelleArb());
                } else {
                    this.activity.mTxvFamilleLibelle.setText(this.activity.selectedFamille.getLibelle());
                }
                // The first refreshMarquesData flag follows the chosen family's isDernierRang; the
                // second flag is false for every position other than 0.
                if (this.activity.selectedFamille.isDernierRang()) {
                    this.activity.refreshMarquesData(true, false);
                } else {
                    this.activity.refreshMarquesData(false, false);
                }
            }
        }
    }

    @Override
    public void onItemLongClick(View view, int i) {
        AppLogger.logDebug("onLongClick", "onLongClick");
    }
}
