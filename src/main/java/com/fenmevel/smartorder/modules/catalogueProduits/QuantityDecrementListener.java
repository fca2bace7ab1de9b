/*
 * Lowers the quantity in an EditText by one on each click, but only while the parsed value is
 * above zero. Whitespace is removed before parsing. Text that fails to parse is logged and counts
 * as zero, so the field is left as it is.
 */
package com.fenmevel.smartorder.modules.catalogueProduits;

import android.view.View;
import android.widget.EditText;

import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.StringUtils;

class QuantityDecrementListener implements View.OnClickListener {

    final CatalogueArticlePrincipalFragment fragment;
    final EditText editText;

    QuantityDecrementListener(CatalogueArticlePrincipalFragment fragment, EditText editText) {
        this.fragment = fragment;
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        double total = 0.0;
        if (StringUtils.isNotEmpty(editText.getText().toString())) {
            try {
                total = Double.parseDouble(StringUtils.removeWhitespace(editText.getText().toString()));
            } catch (NumberFormatException ex) {
                AppLogger.logError("parseDouble_mEdtQteEnStock:", ex);
            }
        }
        // Zero, negative or unparsable values are left untouched; 3 becomes 2.0.
        if (total > 0) {
            total -= 1;
            // Concatenating a double always writes a decimal part, so the field shows "2.0" rather
            // than "2".
            editText.setText(total + "");
        }
    }
}
