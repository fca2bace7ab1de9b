/*
 * Filters the silo list the fragment shows by the building picked in a spinner. The spinner's
 * first entry stands for all silos, so every spinner entry sits one place ahead of its building in
 * the list.
 */
package com.fenmevel.smartorder.modules.gestionSilos;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.fenmevel.smartorder.data.models.Batiment;

import java.util.List;

class BatimentFilterListener implements MaterialSpinner.OnItemSelectedListener<String> {
        final MesSilosFragment fragment;
        final List batiments;

        BatimentFilterListener(MesSilosFragment mesSilosFragment, List bats) {
            this.fragment = mesSilosFragment;
            this.batiments = bats;
        }

        @Override
        public void onItemSelected(MaterialSpinner spinner, int position, long id, String item) {
            // Position 0 means no filter: show every silo
            if (position > 0) {
                // Shift by one to skip the first entry, so position 2 picks batiments.get(1). The
                // choice is stored on the fragment before the reload uses it.
                this.fragment.selectedBatiment = (Batiment) this.batiments.get(position - 1);
                this.fragment.loadSilosByBatiment(this.fragment.selectedBatiment);
                return;
            }
            this.fragment.silos = this.fragment.siloRepository.findAll();
            this.fragment.silosAdapter.updateData(this.fragment.silos, this.fragment.language);
        }
    }
