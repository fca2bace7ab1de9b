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
        // Reads activity.silo at click time, not at construction.
        activity.reloadSilo(activity.silo);
    }
}
