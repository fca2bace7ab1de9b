package com.fenmevel.smartorder.modules.gestionEmplacement;

import android.view.View;

import com.fenmevel.smartorder.data.models.Emplacement;

/**
 * The adapter's fragment must be a MesEmplacementsFragment, or the cast throws. A tap asks for
 * delete confirmation.
 */
class EmplacementItemClickListener implements View.OnClickListener {
    final EmplacementAdapter adapter;
    final Emplacement emplacement;

    EmplacementItemClickListener(EmplacementAdapter emplacementAdapter, Emplacement emplcm) {
        adapter = emplacementAdapter;
        emplacement = emplcm;
    }

    @Override
    public void onClick(View v) {
        ((MesEmplacementsFragment) this.adapter.fragment).showDeleteConfirmation(emplacement);
    }
}
