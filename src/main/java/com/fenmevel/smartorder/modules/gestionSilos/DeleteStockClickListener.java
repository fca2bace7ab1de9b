/*
 * Holds one adapter and one stock line, and every click opens the quantity popup for that same
 * line. MiseAJourSiloActivity is reached through the adapter's context rather than through a
 * stored activity reference.
 */
package com.fenmevel.smartorder.modules.gestionSilos;

import android.view.View;

import com.fenmevel.smartorder.data.models.StockConsommableSilo;

/**
 * Set on a row's quantity: opens the quantity popup for the stock line. adapter.context must be a
 * MiseAJourSiloActivity, or the cast throws.
 */
class DeleteStockClickListener implements View.OnClickListener {
    final StockConsommableAdapter adapter;
    final StockConsommableSilo stock;

    DeleteStockClickListener(StockConsommableAdapter adapter, StockConsommableSilo stock) {
        this.adapter = adapter;
        this.stock = stock;
    }

    @Override
    public void onClick(View v) {
        ((MiseAJourSiloActivity) adapter.context).showQuantityPopup(stock);
    }
}
