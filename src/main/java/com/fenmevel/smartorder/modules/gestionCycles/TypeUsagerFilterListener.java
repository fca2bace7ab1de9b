/*
 * Sets the cycles fragment's user type filter from a spinner choice and asks the fragment to
 * refilter.
 */
package com.fenmevel.smartorder.modules.gestionCycles;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.fenmevel.smartorder.data.models.TypeUsager;

import java.util.List;

class TypeUsagerFilterListener implements MaterialSpinner.OnItemSelectedListener<String> {

    final List typesUsagers;
    final MesCyclesEnCoursParCategorieFragment fragment;

    @Override
    public void onItemSelected(MaterialSpinner spinner, int position, long id, String item) {
        // The first entry of the spinner clears the filter
        if (position > 0) {
            // Position 1 reads typesUsagers index 0, because the spinner's extra first entry
            // shifts every type by one.
            fragment.selectedTypeUsager = (TypeUsager) typesUsagers.get(position - 1);
        } else {
            fragment.selectedTypeUsager = null;
        }
        // Called in both branches, so choosing the first entry refreshes the list without the type
        // filter.
        fragment.filterCycles();
    }

    TypeUsagerFilterListener(final MesCyclesEnCoursParCategorieFragment fragment, final List typesUsagers) {
        this.fragment = fragment;
        this.typesUsagers = typesUsagers;
    }
}
