/*
 * Handles the save button of the creation form. It checks the label and the gouvernorat, then
 * shows a progress dialog that cannot be cancelled. It builds the emplacement from the form and
 * stores it locally. If the network is up it sends the emplacement to the server; if not, it
 * closes the form two seconds later.
 */
package com.fenmevel.smartorder.modules.gestionEmplacement;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.utils.NetworkUtils;
import com.fenmevel.smartorder.utils.StringUtils;

class CreerEmplacementClickListener implements View.OnClickListener {
    final CreerEmplacementActivity activity;

    CreerEmplacementClickListener(CreerEmplacementActivity creerEmplacementActivity) {
        activity = creerEmplacementActivity;
    }

    @Override
    public void onClick(View v) {
        // The delegation is not checked here; only a non-empty label and a chosen gouvernorat are
        // required.
        if (StringUtils.isNotEmpty(activity.mEdtLibelle.getText().toString()) && activity.selectedGouvernorat != null) {
            // isSaving blocks repeat taps. This listener only sets the flag and never clears it.
            if (!activity.isSaving) {
                activity.isSaving = true;
                activity.progressDialog.setMessage(activity.getResources().getString(R.string.create_emplacement));
                activity.progressDialog.show();
                // With cancelable set to false, the back key cannot dismiss the dialog while the
                // save is running.
                activity.progressDialog.setCancelable(false);

                // Construction d'un objet emplacement
                activity.buildEmplacementFromForm();

                if (activity.emplacement != null) {
                    // The local save comes before any network check, so the emplacement is stored
                    // even when offline.
                    activity.saveEmplacementInDb(activity.emplacement);

                    if (NetworkUtils.isNetworkAvailable(activity.context)) {
                        // When offline, ResetFormRunnable finishes the activity with the locally
                        // saved emplacement after 2000 ms.
                        activity.sendCreatedEmplacement(activity.emplacement);
                    } else
                        new Handler().postDelayed(new ResetFormRunnable(this), 2000);
                }
            }
        } else {
            // This shows when either check fails. isSaving and the dialog are left untouched.
            Toast.makeText(
                    activity.activity,
                    activity.getResources().getString(R.string.error_msg_remplir_tous_les_champs),
                    Toast.LENGTH_LONG).show();
        }
    }
}
