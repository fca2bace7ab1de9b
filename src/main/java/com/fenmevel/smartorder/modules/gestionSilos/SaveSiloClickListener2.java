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
            // The saving flag blocks repeat taps while a save is in progress. It is set only after
            // the capacity check passes, so a rejected save can be retried.
            if (!activity.saving) {
                activity.prepareSiloSave();
                // With no silo after preparation, the tap does nothing and shows no message.
                if (activity.silo != null) {
                    // This runs before the capacity check, so it runs even when the save is
                    // refused below.
                    activity.presenter.save(activity.adapter.getSiloId());
                    double qtyTotal = 0;
                    for (StockConsommableSilo s : activity.stocks) {
                        // The stored total uses exact quantities, unlike the rounded sum used by
                        // the increment button.
                        qtyTotal = qtyTotal + s.getQuantiteStock().doubleValue();
                    }
                    activity.silo.setQuantiteStock(new BigDecimal(qtyTotal));
                    // Capacity must be strictly greater than the total. Stocks of 4 and 6 against
                    // a capacity of 10 are refused.
                    if (activity.silo.getCapacite().compareTo(activity.silo.getQuantiteStock()) > 0) {
                        activity.saving = true;
                        activity.progressDialog.setMessage(activity.getResources().getString(R.string.mise_a_jour_silo));
                        activity.progressDialog.show();
                        // The dialog cannot be dismissed by the user while the save runs.
                        activity.progressDialog.setCancelable(false);
                        activity.markSaving(activity.silo);
                        // When offline, nothing is sent; the save is finalized after a 2000 ms
                        // delay on this thread's looper.
                        if (NetworkUtils.isConnected(activity.context)) {
                            activity.saveSilo(activity.silo);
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
