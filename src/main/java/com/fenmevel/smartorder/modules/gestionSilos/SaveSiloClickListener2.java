package com.fenmevel.smartorder.modules.gestionSilos;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.data.models.StockConsommableSilo;
import com.fenmevel.smartorder.utils.NetworkUtils;
import com.fenmevel.smartorder.utils.StringUtils;

import java.math.BigDecimal;

/**
 * Save button handler: validates, checks capacity, marks the silo as saving, then saves
 * online or finalizes offline after a delay.
 */
class SaveSiloClickListener2 implements View.OnClickListener {

    final MiseAJourSiloActivity activity;

    SaveSiloClickListener2(MiseAJourSiloActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (StringUtils.isNotEmpty(activity.mEdtLibelle.getText().toString())) {
            // The activity's saving flag marks a save in progress and blocks repeat taps. It is set
            // only after the capacity check passes, so a rejected save can be retried.
            if (!activity.saving) {
                activity.updateSiloFields();
                // With no silo after preparation, the tap does nothing and shows no message.
                if (activity.currentSilo != null) {
                    // The edited stock lines are stored. This runs before the capacity check, so
                    // it runs even when the save is refused below.
                    activity.stockRepository.insertAll(activity.stockList);
                    BigDecimal qtyTotal = BigDecimal.ZERO;
                    for (StockConsommableSilo s : activity.stockList) {
                        // The stored total uses exact quantities, unlike the rounded sum used by
                        // the increment button.
                        qtyTotal = qtyTotal.add(s.getQuantiteStock());
                    }
                    activity.currentSilo.setQuantiteStock(qtyTotal);
                    // Capacity must be strictly greater than the total. Stocks of 4 and 6 against
                    // a capacity of 10 are refused.
                    if (activity.currentSilo.getCapacite().compareTo(activity.currentSilo.getQuantiteStock()) > 0) {
                        activity.saving = true;
                        activity.progressDialog.setMessage(activity.getResources().getString(R.string.mise_a_jour_silo));
                        activity.progressDialog.show();
                        // The dialog cannot be dismissed by the user while the save runs.
                        activity.progressDialog.setCancelable(false);
                        activity.saveSiloInDB(activity.currentSilo);
                        // When offline, nothing is sent; the save is finalized after a 2000 ms
                        // delay on this thread's looper.
                        if (NetworkUtils.isConnected(activity.context)) {
                            activity.sendUpdatedSilo(activity.currentSilo);
                        } else {
                            //Has no connection
                            new Handler().postDelayed(
                                    new DelayedSaveRunnable(this), 2 * 1000);
                        }
                    } else {
                        Toast.makeText(activity.activity, activity.getResources().getString(R.string.quantite_depasse), Toast.LENGTH_LONG).show();
                    }
                }
            }
        } else {
            Toast.makeText(activity.activity, activity.getResources().getString(R.string.msg_remplir_tous_les_champs), Toast.LENGTH_LONG).show();
        }

    }
}
