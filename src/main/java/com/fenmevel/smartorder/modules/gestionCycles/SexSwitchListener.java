/*
 * Reacts to the sex choice on CreerCycleActivity's multi-button switch by setting the activity's
 * mixed flag and sex string, and shows the per-sex count section only for the mixed choice. The
 * tab is recognised by comparing its name with string resources, ignoring case, rather than by
 * position, and a name matching none of the three changes nothing.
 */
package com.fenmevel.smartorder.modules.gestionCycles;

import android.view.View;

import com.fenmevel.smartorder.R;

import lib.kingja.switchbutton.SwitchMultiButton;

class SexSwitchListener implements SwitchMultiButton.OnSwitchListener {

    final CreerCycleActivity activity;

    /**
     * Constructor
     *
     * @param activity activity on which set up the listener
     */
    SexSwitchListener(final CreerCycleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSwitch(int position, String switchName) {
        if (switchName.equalsIgnoreCase(activity.getResources().getString(R.string.creer_cycle_sex_mixte_label))) {
            activity.mCnstSexNbr.setVisibility(View.VISIBLE);
            // selectedSex keeps its previous value when mixed is chosen.
            activity.isMixteSelected = true;
        }
        else if (switchName.equalsIgnoreCase(activity.getResources().getString(R.string.creer_cycle_sex_femelle_label))) {
            activity.mCnstSexNbr.setVisibility(View.GONE);
            activity.isMixteSelected=false;
            activity.selectedSex = "femelles";
        }
        else if (switchName.equalsIgnoreCase(activity.getResources().getString(R.string.creer_cycle_sex_males_label))) {
            activity.mCnstSexNbr.setVisibility(View.GONE);
            activity.isMixteSelected=false;
            activity.selectedSex = "males";
        }
    }
}
