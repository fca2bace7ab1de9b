/*
 * Handles the gouvernorat spinner. It loads that gouvernorat's delegations and records the choice
 * as selectedGouvernorat.
 */
package com.fenmevel.smartorder.modules.gestionEmplacement;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.fenmevel.smartorder.data.models.Gouvernorat;

import java.util.List;

class GouvernoratSelectListener implements MaterialSpinner.OnItemSelectedListener<String> {
    final CreerEmplacementActivity activity;
    /**
     * The list is a raw type, indexed by spinner position, and must hold Gouvernorat objects in
     * spinner order.
     */
    final List gouvernorats;

    GouvernoratSelectListener(CreerEmplacementActivity creerEmplacementActivity, List gouvernoratList) {
        activity = creerEmplacementActivity;
        gouvernorats = gouvernoratList;
    }

    @Override
    public void onItemSelected(MaterialSpinner materialSpinner, int position, long id, String item) {
        // Unlike the delegation listener there is no emptiness check, so position must be a valid
        // index into the list.
        activity.loadDelegations((Gouvernorat) gouvernorats.get(position));
        activity.selectedGouvernorat = (Gouvernorat) gouvernorats.get(position);
    }
}
