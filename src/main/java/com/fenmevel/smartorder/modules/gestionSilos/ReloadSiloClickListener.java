package com.fenmevel.smartorder.modules.gestionSilos;

import android.view.View;

/** Reloads the silo on click. */
class ReloadSiloClickListener implements View.OnClickListener {

    private final MiseAJourSiloActivity activity;

    ReloadSiloClickListener(MiseAJourSiloActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Reads activity.currentSilo at click time, not at construction.
        activity.showDeleteSiloDialog(activity.currentSilo);
    }
}
