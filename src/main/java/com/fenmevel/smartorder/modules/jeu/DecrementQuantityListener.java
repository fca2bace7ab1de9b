/*
 * Lowers the quantity typed in an article row's edit field by one; only the field changes and
 * nothing is stored.
 */
package com.fenmevel.smartorder.modules.jeu;

import android.view.View;
import android.widget.EditText;

import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.StringUtils;

class DecrementQuantityListener implements View.OnClickListener {
    final ArticleJeuAdapter adapter;
    final EditText editText;

    DecrementQuantityListener(ArticleJeuAdapter articleJeuAdapter, EditText editText) {
        this.adapter = articleJeuAdapter;
        this.editText = editText;
    }

    @Override
    public void onClick(View view) {
        // An empty or unparsable field leaves d at 0, so the field is not touched. The double is
        // concatenated into the text, so "4" becomes "3.0".
        double d = 0.0d;
        if (StringUtils.isNotEmpty(this.editText.getText().toString())) {
            try {
                d = Double.parseDouble(StringUtils.removeWhitespace(this.editText.getText().toString()));
            } catch (NumberFormatException e) {
                AppLogger.logError("parseDouble_mEdtQteEnStock:", e);
            }
        }
        if (d > 0.0d) {
            this.editText.setText("" + (d - 1.0d));
        }
    }
}
