/*
 * Minus-button handler for a basket line's quantity. It reads the number in the field, lowers it
 * by one without going below zero, and writes the result back to the field and the line. It then
 * saves the line through the adapter's DAO and makes the activity refresh. The parsed value lives
 * in the adapter's shared totalQuantity field, which each quantity click overwrites.
 */
package com.fenmevel.smartorder.modules.preCommandeReelles;

import android.view.View;
import android.widget.EditText;

import com.fenmevel.smartorder.data.models.LignePreCommandeReelle;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.StringUtils;

class QuantityDecrementListener implements View.OnClickListener {

    final PanierPrecommandeReellesAdapter adapter;
    final EditText quantityField;
    final LignePreCommandeReelle ligne;

    QuantityDecrementListener(PanierPrecommandeReellesAdapter adapter, EditText quantityField, LignePreCommandeReelle ligne) {
        this.adapter = adapter;
        this.quantityField = quantityField;
        this.ligne = ligne;
    }

    @Override
    public void onClick(View v) {
        // If the text is empty or does not parse, the value stays 0 and the guard below skips the
        // whole click.
        adapter.totalQuantity = 0;
        if (StringUtils.isNotEmpty(quantityField.getText().toString())) {
            try {
                adapter.totalQuantity = Double.parseDouble(StringUtils.removeWhitespace(quantityField.getText().toString()));
            } catch (NumberFormatException ex) {
                AppLogger.logError("parseDouble_mEdtQteEnStock:", ex);
            }
        }

        if (adapter.totalQuantity > 0) {
            // Example: "2 " parses to 2.0 and becomes 1.0, shown as "1.0"; "0.5" would give -0.5
            // and is held at 0.0.
            adapter.totalQuantity = Math.max(0d, adapter.totalQuantity - 1d);
            quantityField.setText("" + adapter.totalQuantity);
            ligne.setQuantite(adapter.totalQuantity);

            adapter.ligneDao.insertOrUpdate(ligne);

            ((PanierPrecommandeReelleActivity) adapter.context).refresh();
        }
    }
}
