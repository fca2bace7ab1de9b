/*
 * Item listener for the basket list that does nothing on taps or long taps, so taps on a whole
 * basket row have no effect.
 */
package com.fenmevel.smartorder.modules.jeu;

import android.view.View;

import app.core.common.ui.RecyclerItemClickListener;

class PanierItemEmptyListener implements RecyclerItemClickListener.OnItemClickListener {
    final PanierJeuActivity activity;

    PanierItemEmptyListener(PanierJeuActivity panierJeuActivity) {
        this.activity = panierJeuActivity;
    }

    @Override
    public void onItemClick(View view, int i) {
    }

    @Override
    public void onItemLongClick(View view, int i) {
    }
}
