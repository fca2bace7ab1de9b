/*
 * Handles the create-cycle button. It checks the start date and form fields, builds the cycle on
 * the activity, and checks that the male count does not exceed the total. It then saves the cycle
 * locally and either sends it or closes the screen. The activity's busy flag blocks a second save
 * while one is running.
 */
package com.fenmevel.smartorder.modules.gestionCycles;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.utils.NetworkUtils;
import com.fenmevel.smartorder.utils.StringUtils;

class CreateCycleClickListener implements View.OnClickListener {

    final CreerCycleActivity activity;

    @Override
    public void onClick(View view) {
        // A start date of zero or below means none has been picked yet.
        if (activity.dateDebut <= 0L) {
            Toast.makeText(activity.activity, activity.getResources().getString(R.string.error_msg_date), Toast.LENGTH_LONG).show();
            return;
        }
        // The male total is required only when isMixteSelected is set. The other fields are always
        // required.
        if (!StringUtils.isNotEmpty(activity.mEdtNombreTotal.getText().toString()) || !StringUtils.isNotEmpty(activity.mEdtLibelle.getText().toString()) || activity.batiment == null || activity.typeUsager == null || activity.isMixteSelected && !StringUtils.isNotEmpty(activity.mEdtTotalMaleValue.getText().toString())) {
            Toast.makeText(activity.activity, activity.getResources().getString(R.string.error_msg_remplir_tous_les_champs), Toast.LENGTH_LONG).show();
            return;
        }
        // busy is set to true below before saving, so a second press during creation
        // returns here and the cycle is not saved twice.
        if (activity.busy) {
            return;
        }
        // buildCycleProduction fills activity.cycleProduction; a null result stops here without
        // any message.
        activity.buildCycleProduction();
        if (activity.cycleProduction == null) {
            return;
        }
        // For example a total of 500 with 600 males is refused with a message naming the user
        // type.
        if (activity.cycleProduction.getNombreUsager() < activity.cycleProduction.getNombreUsagerMale()) {
            Toast.makeText(activity.activity, (new StringBuilder()).append(activity.getResources().getString(R.string.le_nombre_des)).append(activity.typeUsager.getLibelle()).append(activity.getResources().getString(R.string.depasse_le_nbre_totale)).toString(), Toast.LENGTH_LONG).show();
            return;
        }
        activity.busy = true;
        activity.progressDialog.setMessage(activity.getResources().getString(R.string.msg_creation_nouveau_cycle_en_cours));
        activity.progressDialog.show();
        activity.progressDialog.setCancelable(false);
        activity.saveCycleToDb(activity.cycleProduction);
        // With a network, sendCycleCreated takes over; without one, DelayedSendCycleRunnable only
        // closes the screen with the locally saved cycle after 2000 ms.
        if (NetworkUtils.isNetworkAvailable(activity.context)) {
            activity.sendCycleCreated(activity.cycleProduction);
            return;
        } else {
            (new Handler()).postDelayed(new DelayedSendCycleRunnable(this), 2000L);
            return;
        }
    }

    CreateCycleClickListener(final CreerCycleActivity activity) {
        this.activity = activity;
    }
}
