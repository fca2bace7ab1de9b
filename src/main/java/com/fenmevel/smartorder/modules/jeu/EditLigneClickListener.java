/*
 * Passes a tap on a basket row to the activity's confirmDelete for that row's line. The adapter's
 * listener field must hold a PanierJeuActivity, or the cast throws ClassCastException.
 */
package com.fenmevel.smartorder.modules.jeu;

import android.view.View;

import com.fenmevel.smartorder.data.models.LignePanier;

class EditLigneClickListener implements View.OnClickListener {
    final PanierJeuAdapter adapter;
    final LignePanier ligne;

    EditLigneClickListener(PanierJeuAdapter panierJeuAdapter, LignePanier lignePanier) {
        this.adapter = panierJeuAdapter;
        this.ligne = lignePanier;
    }

    @Override
    public void onClick(View view) {
        ((PanierJeuActivity) this.adapter.listener).confirmDelete(this.ligne);
    }
}
