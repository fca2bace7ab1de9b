/*
 * Handles the submit tap on the cycle update screen. It asks the activity to build the edited
 * cycle and checks that at least one of six form fields holds text and that the cycle's user count
 * is not negative. It then stores the cycle on the activity, shows a non-cancelable progress
 * dialog and saves the cycle locally. With network it sends the cycle through the activity;
 * without network it schedules a runnable two seconds later. The activity's hasChanged flag is
 * read first and set to true on success, so later taps do nothing unless something resets it.
 */
package com.fenmevel.smartorder.modules.gestionCycles;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.data.models.CycleProduction;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.NetworkUtils;
import com.fenmevel.smartorder.utils.StringUtils;

class CycleUpdateClickListener implements View.OnClickListener
{
    final MiseAJourCycleActivity updateActivity;

    CycleUpdateClickListener(MiseAJourCycleActivity activity)
    {
        this.updateActivity = activity;
    }
    
    @Override
    public void onClick(View view)
    {
        if (!updateActivity.hasChanged)
        {
            // A null result from buildUpdatedCycle ends the tap silently, with no toast and no
            // state change.
            CycleProduction updatedCycle = updateActivity.buildUpdatedCycle();
            if (updatedCycle == null)
            {
                return;
            }
            // The negated conjunction is true when at least one of the six fields holds text; if
            // all six are empty, the else branch shows the no-modification message. Example: only
            // mEdtDescription filled makes the inner conjunction false, so the update goes ahead.
            if (!(!StringUtils.isNotEmpty(updateActivity.mEdtTotalMortalite.getText().toString())
                    && !StringUtils.isNotEmpty(updateActivity.mEdtExtensionJours.getText().toString())
                    && !StringUtils.isNotEmpty(updateActivity.mEdtPoidsTotal.getText().toString())
                    && !StringUtils.isNotEmpty(updateActivity.mEdtTotalSortieFemelle.getText().toString())
                    && !StringUtils.isNotEmpty(updateActivity.mEdtTotalSortieMale.getText().toString())
                    && !StringUtils.isNotEmpty(updateActivity.mEdtDescription.getText().toString())))
            {
                AppLogger.logInfo("CreerBatimentActivitycondition : mCycle.getNombreUsager()=" , updatedCycle.getNombreUsager());
                AppLogger.logInfo("CreerBatimentActivitycondition : mCycle.getNbMortalite()=" , updatedCycle.getNbMortalite());
                AppLogger.logInfo("CreerBatimentActivitycondition : mCycle.getNbSortie()=" , updatedCycle.getNbSortie());
                AppLogger.logInfo("CreerBatimentActivity1 condition updateCycleInfo()= " , updatedCycle);
                AppLogger.logInfo("CreerBatimentActivity1 condition mCycle= " , updateActivity.cycle);
                // Zero is accepted; a negative user count skips saving and sending and shows the
                // depassement_des_sorties message instead.
                if(updatedCycle.getNombreUsager() >= 0)
                {
                    updateActivity.cycle = updatedCycle;
                    // The flag is set before the save and the send so that repeated taps while the
                    // request runs stop at the guard at the top.
                    updateActivity.hasChanged = true;
                    updateActivity.progressDialog.setMessage(updateActivity.getResources().getString(R.string.mise_a_jour_cycle) + " " + updateActivity.cycle.getLibelle() + " " +
                            updateActivity.getResources().getString(R.string.en_cours));
                    updateActivity.progressDialog.show();
                    updateActivity.progressDialog.setCancelable(false);
                    // The local save comes before any network attempt, so the edit is stored even
                    // when no send is made.
                    updateActivity.saveCycleInDb(updatedCycle);
                    if(NetworkUtils.isNetworkAvailable(updateActivity.context))
                    {
                        updateActivity.sendUpdatedCycle(updatedCycle,false);
                    }
                    else
                    {
                        // Offline, a new Handler on the current thread runs a runnable built from
                        // this listener and the cycle after 2000 ms, and no send is attempted.
                        new Handler().postDelayed(new UpdateCycleRunnable(this,updatedCycle), 2000);
                    }
                }
                else
                {
                    Toast.makeText(updateActivity.activity, updateActivity.getResources().getString(R.string.depassement_des_sorties), Toast.LENGTH_LONG).show();
                }
            } else
            {
                Toast.makeText(updateActivity.activity, updateActivity.getResources().getString(R.string.vous_n_avez_aucune_modification), Toast.LENGTH_LONG).show();
            }
        }
    }
}
