/*
 * Lowers the number in a quantity field by one per click when that number is above zero, and
 * restores the label's normal text and black colour.
 */
package com.fenmevel.smartorder.modules.gestionSilos;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.StringUtils;

/**
 * Decrements a stock quantity by 1 when it is above 0.
 */
class DecrementQuantityListener implements View.OnClickListener {

    private final MiseAJourSiloActivity activity;
    private final EditText quantityField;
    private final TextView label;

    DecrementQuantityListener(MiseAJourSiloActivity activity, EditText quantityField, TextView label) {
        this.activity = activity;
        this.quantityField = quantityField;
        this.label = label;
    }

    @Override
    public void onClick(View v) {
        // Empty or unparsable text counts as 0, so such a click changes nothing.
        double qty = 0;
        if (StringUtils.isNotEmpty(quantityField.getText().toString())) {
            try {
                qty = Double.parseDouble(StringUtils.removeWhitespace(quantityField.getText().toString()));
            } catch (NumberFormatException e) {
                AppLogger.logError("parseDouble_mEdtQteEnStock:", e);
            }
        }
        if (qty > 0) {
            // Restoring the label clears the red overflow warning that the increment listener may
            // have set.
            label.setText(activity.getResources().getString(R.string.modifier_la_quantite_label));
            label.setTextColor(ContextCompat.getColor(activity.context, R.color.black_color));
            // The result is written as a double, e.g. "3" becomes "2.0".
            quantityField.setText("" + (qty - 1));
        }
    }
}
