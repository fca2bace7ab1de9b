/*
 * Records the delegation chosen in the spinner on the creation form, looking it up by its position
 * in the list.
 */
package com.fenmevel.smartorder.modules.gestionEmplacement;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.fenmevel.smartorder.data.models.Delegation;
import com.fenmevel.smartorder.utils.CollectionUtils;

import java.util.ArrayList;

class DelegationSelectListener implements MaterialSpinner.OnItemSelectedListener<String> {
    final CreerEmplacementActivity activity;
    /**
     * The list is a raw type, indexed by spinner position. It must hold Delegation objects in the
     * same order as the spinner items.
     */
    final ArrayList delegations;

    DelegationSelectListener(CreerEmplacementActivity creerEmplacementActivity, ArrayList delegationList) {
        activity = creerEmplacementActivity;
        delegations = delegationList;
    }

    @Override
    public void onItemSelected(MaterialSpinner materialSpinner, int position, long id, String item) {
        // If the list is empty, selectedDelegation keeps its previous value.
        if (CollectionUtils.isNotEmpty(delegations)) {
            activity.selectedDelegation = (Delegation) delegations.get(position);
        }
    }
}
