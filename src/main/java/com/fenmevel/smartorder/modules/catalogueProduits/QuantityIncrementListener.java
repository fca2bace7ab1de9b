/*
 * Raises the quantity in an EditText by one on each click and keeps the running value in the
 * fragment's shared total field. Empty text counts as zero, and so does unparsable text, which is
 * also logged, so the first click writes 1.0.
 */
package com.fenmevel.smartorder.modules.catalogueProduits;

import android.view.View;
import android.widget.EditText;

import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.StringUtils;

class QuantityIncrementListener implements View.OnClickListener {

    final CatalogueArticlePrincipalFragment fragment;
    final EditText editText;

    QuantityIncrementListener(CatalogueArticlePrincipalFragment fragment, EditText editText) {
        this.fragment = fragment;
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        // Resetting total first stops a failed parse from adding onto the value left by an earlier
        // click.
        fragment.total = 0.0;

        if (StringUtils.isNotEmpty(editText.getText().toString())) {
            try {
                fragment.total = Double.parseDouble(StringUtils.removeWhitespace(editText.getText().toString()));
            } catch (NumberFormatException ex) {
                AppLogger.logError("parseDouble_mEdtQteEnStock:", ex);
            }
        }

        fragment.total += 1;
        // Written back as a double string, e.g. "4" becomes "5.0".
        editText.setText(fragment.total + "");
    }
}
