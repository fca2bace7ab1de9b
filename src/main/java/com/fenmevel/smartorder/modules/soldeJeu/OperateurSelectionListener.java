/*
 * Copies the spinner choice into the fragment. The label at the chosen position is always copied;
 * the operator at the same position is copied only past the first entry. labels and operateurs
 * must therefore line up index by index.
 */
package com.fenmevel.smartorder.modules.soldeJeu;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.fenmevel.smartorder.data.models.Operateur;

import java.util.ArrayList;
import java.util.List;

class OperateurSelectionListener implements MaterialSpinner.OnItemSelectedListener<String> {

    final SoldeFragment fragment;
    final ArrayList labels;
    final List operateurs;

    OperateurSelectionListener(SoldeFragment fragment, ArrayList labels, List operateurs) {
        this.fragment = fragment;
        this.labels = labels;
        this.operateurs = operateurs;
    }

    @Override
    public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
        fragment.selectedOperateurLabel = (String) labels.get(position);
        // Position 0 leaves selectedOperateur unchanged, so picking it after a real operator keeps
        // the earlier operator.
        if (position > 0) {
            fragment.selectedOperateur = (Operateur) operateurs.get(position);
        }
    }
}
