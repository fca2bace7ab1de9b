/*
 * Handles a tap on a family in the family list. It clears the fragment's brand and range lists,
 * marks the tapped position as selected, shows the family label and reloads brands. Nothing
 * happens while the fragment's family list is empty, and a long press only logs.
 */
package com.fenmevel.smartorder.modules.catalogueProduits;

import android.view.View;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.CollectionUtils;

import app.core.common.ui.RecyclerItemClickListener;

import java.util.ArrayList;

class FamilleItemClickListener implements RecyclerItemClickListener.OnItemClickListener {

    final CatalogueArticlePrincipalFragment fragment;

    FamilleItemClickListener(CatalogueArticlePrincipalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (CollectionUtils.isNotEmpty(fragment.familles)) {
            // The first item stands for all families
            if (position == 0) {
                fragment.marques = new ArrayList();
                fragment.gammes = new ArrayList();
                fragment.mTxvFamilleLibelle.setText(fragment.getString(R.string.catalogue_tout));
                fragment.selectFamille(position);
                // Position 0 leaves selectedFamille as it was and reloads brands with both flags
                // true.
                fragment.refreshMarques(true, true);
            } else {
                fragment.marques = new ArrayList();
                fragment.gammes = new ArrayList();
                fragment.selectFamille(position);
                fragment.selectedFamille = fragment.familles.get(position);

                // Arabic uses the Arabic label and any other language the default one; the
                // fragment's language must not be null, since equals is called on it.
                if (fragment.language.equals("ar")){
                    fragment.mTxvFamilleLibelle.setText(fragment.selectedFamille.getLibelleArb());
                }else{
                    fragment.mTxvFamilleLibelle.setText(fragment.selectedFamille.getLibelle());
                }


                // A last-rank family reloads brands with the first flag true, any other family
                // with false; the second flag is false in both cases, unlike the position 0
                // branch.
                if (fragment.selectedFamille.isDernierRang()) {
                    fragment.refreshMarques(true, false);
                } else {
                    fragment.refreshMarques(false, false);
                }
            }
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {
        AppLogger.logDebug("onLongClick", "onLongClick");
    }
}
