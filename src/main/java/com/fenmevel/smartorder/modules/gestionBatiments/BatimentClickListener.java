/*
 * Handles a tap on a row's delete icon by asking the owning list screen to confirm deleting that
 * row's batiment.
 */
package com.fenmevel.smartorder.modules.gestionBatiments;

import android.view.View;

import com.fenmevel.smartorder.data.models.Batiment;

class BatimentClickListener implements View.OnClickListener {

    final Batiment batiment;
    final BatimentsAdapter adapter;

    BatimentClickListener(BatimentsAdapter batimentsAdapter, Batiment batiment) {
        this.adapter = batimentsAdapter;
        this.batiment = batiment;
    }

    //region delete batiment
    @Override
    public void onClick(View v) {
        ((MesBatimentsFragment) adapter.fragment).showDeleteConfirmation(batiment);
    }
    //endregion
}
