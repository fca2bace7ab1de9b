/*
 * Handles taps on items of a recycler list: a short tap does nothing and a long press only writes
 * a debug log entry, with the position unused in both cases.
 */
package com.fenmevel.smartorder.modules.gestionSilos;

import android.view.View;

import app.core.common.ui.RecyclerItemClickListener;

import com.fenmevel.smartorder.utils.AppLogger;

/** Item click handler for the batiment list; only logs long clicks. */
class BatimentItemClickListener implements RecyclerItemClickListener.OnItemClickListener {

    private final MiseAJourSiloActivity activity;

    BatimentItemClickListener(MiseAJourSiloActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public void onItemLongClick(View view, int position) {
        AppLogger.logDebug("onLongClick", "onLongClick");
    }
}
