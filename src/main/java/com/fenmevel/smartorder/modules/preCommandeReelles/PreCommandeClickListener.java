/*
 * Click handler for the order button of one pre-order row: it casts the adapter's listener
 * fragment to MesPreCommandesReelleFragment and calls openPanier with the pre-order captured at
 * bind time.
 */
package com.fenmevel.smartorder.modules.preCommandeReelles;

import android.view.View;

import com.fenmevel.smartorder.data.models.PreCommandeReelle;

class PreCommandeClickListener implements View.OnClickListener {

    final MesPreCommandesReelleAdapter adapter;
    final PreCommandeReelle preCommande;

    PreCommandeClickListener(MesPreCommandesReelleAdapter adapter, PreCommandeReelle preCommande) {
        this.adapter = adapter;
        this.preCommande = preCommande;
    }

    @Override
    public void onClick(View v) {
        ((MesPreCommandesReelleFragment) adapter.listener).openPanier(preCommande);
    }
}
