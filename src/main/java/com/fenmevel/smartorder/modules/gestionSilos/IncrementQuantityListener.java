/*
 * Raises the number in a quantity field by one per click, but only while the silo's capacity is
 * still above the total of all stock lines, with the typed value standing in for this line's own
 * stock. Otherwise the field stays as it is and the label turns into a red overflow warning.
 */
package com.fenmevel.smartorder.modules.gestionSilos;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.data.models.StockConsommableSilo;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.StringUtils;

import java.math.RoundingMode;

/**
 * Increments a stock quantity by 1, unless the silo capacity would be exceeded.
 */
class IncrementQuantityListener implements View.OnClickListener {

    private final MiseAJourSiloActivity activity;
    private final EditText quantityField;
    private final StockConsommableSilo stock;
    private final TextView label;

    IncrementQuantityListener(MiseAJourSiloActivity activity, EditText quantityField, StockConsommableSilo stock, TextView label) {
        this.activity = activity;
        this.quantityField = quantityField;
        this.stock = stock;
        this.label = label;
    }

    @Override
    public void onClick(View v) {
        double qty = 0;
        if (StringUtils.isNotEmpty(quantityField.getText().toString())) {
            try {
                qty = Double.parseDouble(StringUtils.removeWhitespace(quantityField.getText().toString()));
            } catch (NumberFormatException e) {
                AppLogger.logError("parseDouble_mEdtQteEnStock:", e);
            }
        }
        // The typed value replaces this line's stored quantity, and every other line is rounded to
        // whole units, half up. Example: capacity 100 with other lines of 40.4 and 30.5 gives 40 +
        // 31 = 71. Typed 28 makes 99, leaving 1, so the field becomes "29.0"; typed 29 makes 100,
        // leaving 0, so the warning shows.
        double qteTotalEnStock = qty;
        for (StockConsommableSilo st : activity.stockList) {
            // Lines are matched by their id text, so the edited line is left out of the sum.
            if (!StringUtils.equalsText(st.getId(), stock.getId())) {
                qteTotalEnStock += st.getQuantiteStock().setScale(0, RoundingMode.HALF_UP).doubleValue();
            }
        }

        AppLogger.logInfo("CreerBatimentActivityhandleIncrementoreChoix qteTotalEnStock", qteTotalEnStock);
        if (activity.currentSilo != null) {
            AppLogger.logInfo("CreerBatimentActivityhandleIncrementoreChoix capaciteMax", activity.currentSilo.getCapacite().doubleValue());
        }

        // A null current silo leads to the warning branch.
        if (activity.currentSilo != null && (activity.currentSilo.getCapacite().doubleValue() - qteTotalEnStock) > 0) {

            AppLogger.logInfo("CreerBatimentActivityhandleIncrementoreChoix qteTotalEnStock", qteTotalEnStock);
            AppLogger.logInfo("CreerBatimentActivityhandleIncrementoreChoix capaciteMax", activity.currentSilo.getCapacite().doubleValue());

            label.setText(activity.getResources().getString(R.string.modifier_la_quantite_label));
            label.setTextColor(ContextCompat.getColor(activity.context, R.color.black_color));
            quantityField.setText("" + (qty + 1));
        } else {
            label.setText(activity.getResources().getString(R.string.warning_msg_debordement));
            label.setTextColor(ContextCompat.getColor(activity.context, R.color.red_color));
        }
    }
}
