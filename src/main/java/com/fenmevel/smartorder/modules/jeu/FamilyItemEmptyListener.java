/*
 * Item listener for the family list that ignores taps and only logs a debug line on long taps; it
 * holds the catalogue activity but calls nothing on it.
 */
package com.fenmevel.smartorder.modules.jeu;

import android.view.View;

import com.fenmevel.smartorder.utils.AppLogger;

import app.core.common.ui.RecyclerItemClickListener;

class FamilyItemEmptyListener implements RecyclerItemClickListener.OnItemClickListener {
    final CatalogueChoixForGameActivity activity;

    FamilyItemEmptyListener(CatalogueChoixForGameActivity catalogueChoixForGameActivity) {
        this.activity = catalogueChoixForGameActivity;
    }

    @Override
    public void onItemClick(View view, int i) {
    }

    @Override
    public void onItemLongClick(View view, int i) {
        AppLogger.logDebug("onLongClick", "onLongClick");
    }
}
