/*
 * Submits the CreerBatimentActivity form. It validates the fields, blocks repeat taps with the
 * activity's busy flag, and shows a progress dialog that cannot be cancelled. It then builds the
 * batiment and saves it locally. Last, it sends the batiment to the server when a network is
 * available, or posts CreatedBatimentRunnable after two seconds when it is not.
 */
package com.fenmevel.smartorder.modules.gestionBatiments;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.utils.NetworkUtils;
import com.fenmevel.smartorder.utils.StringUtils;

class CreerBatimentClickListener implements View.OnClickListener {
    final CreerBatimentActivity activity;
    CreerBatimentClickListener(CreerBatimentActivity a) { this.activity = a; }

    @Override
    public void onClick(View v) {
        // All three inputs are required: a non-empty libelle, a non-empty superficie and a
        // selected Emplacement. Validation runs before the busy check, so the toast can appear
        // even while a submit is running.
        if (!StringUtils.isNotEmpty(activity.mEdtLibelle.getText().toString())
            || !StringUtils.isNotEmpty(activity.mEdtSuperficie.getText().toString())
            || activity.selectedEmplacement == null) {
            Toast.makeText(activity.activity, R.string.msg_remplir_tous_les_champs, Toast.LENGTH_LONG).show();
            return;
        }
        // busy is set to true here, before any work starts, so a second tap returns at once.
        if (activity.busy) return;
        activity.busy = true;
        activity.progressDialog.setMessage(activity.getResources().getString(R.string.create_batiment));
        activity.progressDialog.show();
        activity.progressDialog.setCancelable(false);
        activity.buildBatiment();
        if (activity.batiment != null) {
            // The local save comes before the network check, so the batiment is stored even when
            // offline.
            activity.saveBatimentInDb(activity.batiment);
            if (NetworkUtils.isNetworkAvailable(activity.context)) {
                activity.sendCreatedBatiment(activity.batiment);
            } else {
                new Handler().postDelayed(new CreatedBatimentRunnable(this), 2000);
            }
        }
    }
}
