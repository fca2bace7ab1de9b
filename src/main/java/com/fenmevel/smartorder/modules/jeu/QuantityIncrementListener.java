/*
 * Adds one to the number in a quantity field each time its view is clicked. The adapter's shared
 * total field holds the working value.
 */
package com.fenmevel.smartorder.modules.jeu;

import android.view.View;
import android.widget.EditText;

import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.StringUtils;

/**
 * Increments by one the quantity typed in the field
 */
class QuantityIncrementListener implements View.OnClickListener {
    final ArticleJeuAdapter adapter;
    final EditText mEdtQteEnStock;

    QuantityIncrementListener(final ArticleJeuAdapter adapter, final EditText mEdtQteEnStock) {this.adapter = adapter;
        this.mEdtQteEnStock = mEdtQteEnStock;
    }

    @Override
    public void onClick(View view) {
        // total is reset first, so an empty or unparseable field counts as 0 and becomes "1.0".
        adapter.total = 0;
        if ((StringUtils.isNotEmpty(mEdtQteEnStock.getText().toString()))) {
            try {
                adapter.total = Double.parseDouble(StringUtils.removeWhitespace(mEdtQteEnStock.getText().toString()));
            } catch (NumberFormatException nfe) {
                AppLogger.logError("parseDouble_mEdtQteEnStock:", nfe);
            }
        }

        adapter.total += 1;

        // total is a double, so "4" becomes "5.0" and "2.5" becomes "3.5".
        mEdtQteEnStock.setText(adapter.total + "");
    }
}
