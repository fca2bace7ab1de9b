/*
 * Copies the spinner choice into the activity's selectedEmplacement. CreerBatimentClickListener
 * requires that field to be non-null before it submits.
 */
package com.fenmevel.smartorder.modules.gestionBatiments;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.fenmevel.smartorder.data.models.Emplacement;

import java.util.List;

class EmplacementSelectListener implements MaterialSpinner.OnItemSelectedListener<String> {
    final CreerBatimentActivity activity;
    final List emplacements;
    EmplacementSelectListener(CreerBatimentActivity a, List l) { this.activity = a; this.emplacements = l; }

    @Override
    public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
        // position indexes the list directly, so the list order must match the spinner items. For
        // example, position 2 selects the third Emplacement.
        this.activity.selectedEmplacement = (Emplacement) this.emplacements.get(position);
    }
}
