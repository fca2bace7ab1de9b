/*
 * Removes one stock line from MiseAJourSiloActivity once the user confirms. It works directly on
 * the activity's stockRepository, stockList and stockAdapter.
 */
package com.fenmevel.smartorder.modules.gestionSilos;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.fenmevel.smartorder.data.models.StockConsommableSilo;

/**
 * Yes button of the delete-stock dialog: the line is flagged deleted and stored so it is not
 * loaded again, taken out of the list, and the total is redrawn.
 */
class RemoveStockClickListener implements View.OnClickListener {
    private final MiseAJourSiloActivity activity;
    private final StockConsommableSilo stock;
    private final AlertDialog dialog;

    RemoveStockClickListener(MiseAJourSiloActivity activity, StockConsommableSilo stock, AlertDialog dialog) {
        this.activity = activity;
        this.stock = stock;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The flag is set before save so the stored row carries it.
        stock.setSupprimer(true);
        activity.stockRepository.save(stock);
        // remove matches the line by id.
        activity.stockList.remove(stock);
        // The adapter is given the list after the removal, and the total is recomputed only after
        // that.
        activity.stockAdapter.updateStockItems(activity.stockList);
        activity.refreshTotalEnStock();
        dialog.dismiss();
    }
}
