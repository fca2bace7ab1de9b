/*
 * Writes a typed quantity onto one stock line, redraws the stock list, recomputes the shown total
 * and closes the dialog. A zero, negative or unreadable entry keeps the dialog open and shows an
 * error toast.
 */
package com.fenmevel.smartorder.modules.gestionSilos;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.data.models.StockConsommableSilo;

import java.math.BigDecimal;

/**
 * Saves a typed quantity onto a stock and dismisses the dialog.
 */
class SaveQuantityListener implements View.OnClickListener {

    private final MiseAJourSiloActivity activity;
    private final EditText quantityField;
    private final StockConsommableSilo stock;
    private final android.support.v7.app.AlertDialog dialog;

    SaveQuantityListener(MiseAJourSiloActivity activity, EditText quantityField, StockConsommableSilo stock, android.support.v7.app.AlertDialog dialog) {
        this.activity = activity;
        this.quantityField = quantityField;
        this.stock = stock;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        double value = 0;
        try {
            // Unlike the increment and decrement listeners, whitespace is not removed first, so
            // text with spaces fails to parse and counts as 0.
            value = Double.parseDouble(quantityField.getText().toString());
        } catch (NumberFormatException ignored) {
        }
        if (value > 0) {
            // new BigDecimal(double) keeps the double's exact binary value, e.g. 0.1 becomes a
            // long decimal.
            stock.setQuantiteStock(new BigDecimal(value));
            activity.stockAdapter.notifyDataSetChanged();
            activity.refreshTotalEnStock();
            dialog.dismiss();
        } else {
            Toast.makeText(activity.activity, activity.getResources().getString(R.string.error_msg_ajouter_qte), Toast.LENGTH_LONG).show();
        }
    }
}
