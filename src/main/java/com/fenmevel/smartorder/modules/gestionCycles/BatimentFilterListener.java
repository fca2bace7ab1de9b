/*
 * Sets the cycles fragment's building filter from a spinner choice and asks the fragment to
 * refilter its cycles.
 */
package com.fenmevel.smartorder.modules.gestionCycles;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.fenmevel.smartorder.data.models.Batiment;

import java.util.List;

class BatimentFilterListener implements MaterialSpinner.OnItemSelectedListener<String> {

    final List batiments;
    final MesCyclesEnCoursParCategorieFragment fragment;

    @Override
    public void onItemSelected(MaterialSpinner spinner, int position, long id, String item) {
        // The first entry of the spinner clears the filter
        if (position > 0) {
            // The spinner has one entry more than the list, so position 3 reads batiments index 2.
            fragment.selectedBatiment = (Batiment) batiments.get(position - 1);
        } else {
            fragment.selectedBatiment = null;
        }
        // Runs after either branch, so clearing the filter also refreshes the list.
        fragment.filterCycles();
    }

    BatimentFilterListener(final MesCyclesEnCoursParCategorieFragment fragment, final List batiments) {
        this.fragment = fragment;
        this.batiments = batiments;
    }
}
