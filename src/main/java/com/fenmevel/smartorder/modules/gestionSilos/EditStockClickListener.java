/*
 * Holds one adapter and one stock line, and every click asks for the delete confirmation of that
 * same line. MiseAJourSiloActivity is reached through the adapter's context rather than through a
 * stored activity reference.
 */
package com.fenmevel.smartorder.modules.gestionSilos;

import android.view.View;

import com.fenmevel.smartorder.data.models.StockConsommableSilo;

/**
 * Set on a row's delete icon: asks to confirm removing the stock line. adapter.context must be a
 * MiseAJourSiloActivity, or the cast throws.
 */
class EditStockClickListener implements View.OnClickListener {
    final StockConsommableAdapter adapter;
    final StockConsommableSilo stock;

    EditStockClickListener(StockConsommableAdapter adapter, StockConsommableSilo stock) {
        this.adapter = adapter;
        this.stock = stock;
    }

    @Override
    public void onClick(View v) {
        ((MiseAJourSiloActivity) adapter.context).showDeleteStockDialog(stock);
    }
}
