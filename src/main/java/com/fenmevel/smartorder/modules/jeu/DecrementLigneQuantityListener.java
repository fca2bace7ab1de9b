/*
 * Lowers a basket line's quantity by one, writing the new value to the row's edit field and the
 * line and saving the line. The parsed value passes through the adapter's shared total field,
 * which the increment listener also writes, so total holds whichever of the two ran last.
 */
package com.fenmevel.smartorder.modules.jeu;

import android.view.View;
import android.widget.EditText;

import com.fenmevel.smartorder.data.models.LignePanier;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.StringUtils;

class DecrementLigneQuantityListener implements View.OnClickListener {
    final PanierJeuAdapter adapter;
    final EditText editText;
    final LignePanier ligne;

    DecrementLigneQuantityListener(PanierJeuAdapter panierJeuAdapter, EditText editText, LignePanier lignePanier) {
        this.adapter = panierJeuAdapter;
        this.editText = editText;
        this.ligne = lignePanier;
    }

    @Override
    public void onClick(View view) {
        // Resetting total to 0 first means an empty or unparsable field counts as 0, and the
        // positive check below then leaves the line unchanged.
        this.adapter.total = 0.0d;
        if (StringUtils.isNotEmpty(this.editText.getText().toString())) {
            try {
                this.adapter.total = Double.parseDouble(StringUtils.removeWhitespace(this.editText.getText().toString()));
            } catch (NumberFormatException e) {
                AppLogger.logError("parseDouble_mEdtQteEnStock:", e);
            }
        }
        // Only positive quantities are lowered, by exactly one: "3" becomes "2.0" in the field and
        // on the line before lignePanierRepository.insertOrUpdate.
        if (this.adapter.total > 0.0d) {
            this.adapter.total -= 1.0d;
            this.editText.setText("" + this.adapter.total);
            this.ligne.setQuantite(this.adapter.total);
            this.adapter.lignePanierRepository.insertOrUpdate(this.ligne);
        }
    }
}
