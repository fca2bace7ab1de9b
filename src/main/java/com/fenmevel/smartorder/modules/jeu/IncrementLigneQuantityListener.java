/*
 * Raises a basket line's quantity by one, writing the new value to the row's edit field and the
 * line and saving the line with lignePanierRepository.insertOrUpdate. As in the decrement
 * listener, the value passes through the adapter's shared total field.
 */
package com.fenmevel.smartorder.modules.jeu;

import android.view.View;
import android.widget.EditText;

import com.fenmevel.smartorder.data.models.LignePanier;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.StringUtils;

class IncrementLigneQuantityListener implements View.OnClickListener {
    final PanierJeuAdapter adapter;
    final EditText editText;
    final LignePanier ligne;

    IncrementLigneQuantityListener(PanierJeuAdapter panierJeuAdapter, EditText editText, LignePanier lignePanier) {
        this.adapter = panierJeuAdapter;
        this.editText = editText;
        this.ligne = lignePanier;
    }

    @Override
    public void onClick(View view) {
        // Starting from 0 means an empty or unparsable field becomes 1.0 after the click; no upper
        // limit is checked.
        this.adapter.total = 0.0d;
        if (StringUtils.isNotEmpty(this.editText.getText().toString())) {
            try {
                this.adapter.total = Double.parseDouble(StringUtils.removeWhitespace(this.editText.getText().toString()));
            } catch (NumberFormatException e) {
                AppLogger.logError("parseDouble_mEdtQteEnStock:", e);
            }
        }
        this.adapter.total += 1.0d;
        this.editText.setText("" + this.adapter.total);
        // "2" becomes "3.0" in the field and on the line before lignePanierRepository.insertOrUpdate.
        this.ligne.setQuantite(this.adapter.total);
        this.adapter.lignePanierRepository.insertOrUpdate(this.ligne);
    }
}
