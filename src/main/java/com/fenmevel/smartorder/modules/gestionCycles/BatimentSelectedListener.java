/*
 * Stores the building picked in the creation screen's spinner on the activity, where the create
 * button's check reads it.
 */
package com.fenmevel.smartorder.modules.gestionCycles;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.fenmevel.smartorder.data.models.Batiment;

import java.util.List;

class BatimentSelectedListener implements MaterialSpinner.OnItemSelectedListener<String> {

    final List batiments;

    final CreerCycleActivity activity;

    @Override
    public void onItemSelected(MaterialSpinner spinner, int position, long id, String item) {
        // Unlike the filter spinner there is no leading blank entry, so the position indexes
        // batiments directly.
        activity.batiment = (Batiment) batiments.get(position);
    }

    BatimentSelectedListener(final CreerCycleActivity activity, final List batiments) {
        this.activity = activity;
        this.batiments = batiments;
    }
}
