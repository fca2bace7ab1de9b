/*
 * Reacts to a location chosen on the silo creation screen. It records the location on the
 * activity, fetches that location's buildings from the repository and asks the activity to show
 * them.
 */
package com.fenmevel.smartorder.modules.gestionSilos;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.fenmevel.smartorder.data.models.Emplacement;
import com.fenmevel.smartorder.utils.AppLogger;

import java.util.ArrayList;
import java.util.List;

class EmplacementSpinnerListener implements MaterialSpinner.OnItemSelectedListener<String> {
        final CreerSiloActivity activity;
        final List emplacements;

        EmplacementSpinnerListener(CreerSiloActivity creerSiloActivity, List epmlacements) {
            this.activity = creerSiloActivity;
            this.emplacements = epmlacements;
        }

        @Override
        public void onItemSelected(MaterialSpinner spinner, int position, long id, String item) {
            // Unlike the building filter, the spinner position maps straight to the list index,
            // with no leading entry to skip.
            this.activity.emplacement = (Emplacement) this.emplacements.get(position);
            this.activity.batiments = new ArrayList();
            // This lookup needs emplacement to be set first, since it uses that location's id.
            this.activity.batiments = this.activity.batimentRepository.findByEmplacementId(this.activity.emplacement.getId());
            this.activity.showBatiments(this.activity.batiments);
            AppLogger.logInfo("selectedEmplacement 2 " + this.activity.emplacement.getId());
        }
    }
