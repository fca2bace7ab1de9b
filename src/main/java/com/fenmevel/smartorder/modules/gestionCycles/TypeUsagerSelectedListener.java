/*
 * Stores the user type picked on the creation screen and updates its sex buttons from that type's
 * isMixte value.
 */
package com.fenmevel.smartorder.modules.gestionCycles;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.fenmevel.smartorder.data.models.TypeUsager;

import java.util.List;

class TypeUsagerSelectedListener implements MaterialSpinner.OnItemSelectedListener<String> {

    final List typesUsagers;

    final CreerCycleActivity activity;

    @Override
    public void onItemSelected(MaterialSpinner spinner, int position, long id, String item) {
        // There is no leading blank entry here, so the spinner position indexes typesUsagers
        // directly, unlike the filter spinner.
        activity.typeUsager = (TypeUsager) typesUsagers.get(position);
        activity.setSexButtons(activity.typeUsager.isMixte());
    }

    TypeUsagerSelectedListener(final CreerCycleActivity activity, final List typesUsagers) {
        this.activity = activity;
        this.typesUsagers = typesUsagers;
    }
}
