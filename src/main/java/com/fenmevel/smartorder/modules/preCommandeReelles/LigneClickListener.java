/*
 * Row click handler for the basket adapter. It casts the adapter's context to
 * PanierPrecommandeReelleActivity and asks it to confirm deleting this line, so the adapter must
 * be built with that activity as its context.
 */
package com.fenmevel.smartorder.modules.preCommandeReelles;

import android.view.View;

import com.fenmevel.smartorder.data.models.LignePreCommandeReelle;

class LigneClickListener implements View.OnClickListener {

    final PanierPrecommandeReellesAdapter adapter;
    final LignePreCommandeReelle ligne;

    LigneClickListener(PanierPrecommandeReellesAdapter adapter, LignePreCommandeReelle ligne) {
        this.adapter = adapter;
        this.ligne = ligne;
    }

    @Override
    public void onClick(View v) {
        ((PanierPrecommandeReelleActivity) adapter.context).confirmDelete(ligne);
    }
}
