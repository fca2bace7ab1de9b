/*
 * Plus-button handler for a basket line's quantity, the mirror of the decrement listener. It
 * parses the field, adds one, shows the result and stores it on the line. It then saves the line
 * through the adapter's DAO and refreshes the activity, using the adapter's shared totalQuantity
 * as scratch.
 */
package com.fenmevel.smartorder.modules.preCommandeReelles;

import android.view.View;
import android.widget.EditText;

import com.fenmevel.smartorder.data.models.LignePreCommandeReelle;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.StringUtils;

class QuantityIncrementListener implements View.OnClickListener {

    final PanierPrecommandeReellesAdapter adapter;
    final EditText quantityField;
    final LignePreCommandeReelle ligne;

    QuantityIncrementListener(PanierPrecommandeReellesAdapter adapter, EditText quantityField, LignePreCommandeReelle ligne) {
        this.adapter = adapter;
        this.quantityField = quantityField;
        this.ligne = ligne;
    }

    @Override
    public void onClick(View v) {
        // Unlike the decrement, an empty or unparsable field counts as 0 and still goes up, so it
        // shows "1.0".
        adapter.totalQuantity = 0;
        if (StringUtils.isNotEmpty(quantityField.getText().toString())) {
            try {
                adapter.totalQuantity = Double.parseDouble(StringUtils.removeWhitespace(quantityField.getText().toString()));
            } catch (NumberFormatException ex) {
                AppLogger.logError("parseDouble_mEdtQteEnStock:", ex);
            }
        }

        adapter.totalQuantity += 1d;

        // Joining a double to a string prints a decimal point, for example typing "3" and pressing
        // plus shows "4.0".
        quantityField.setText("" + adapter.totalQuantity);
        ligne.setQuantite(adapter.totalQuantity);

        adapter.ligneDao.insertOrUpdate(ligne);

        ((PanierPrecommandeReelleActivity) adapter.context).refresh();
    }
}
