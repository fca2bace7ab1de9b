/*
 * Handles touches on DetailsCommandeActivity's order-line list: a tap does nothing, and a long
 * press only writes a debug log entry.
 */
package com.fenmevel.smartorder.modules.commande;

import android.view.View;

import app.core.common.ui.RecyclerItemClickListener;

import com.fenmevel.smartorder.utils.AppLogger;

class DetailsItemListener implements RecyclerItemClickListener.OnItemClickListener {

    /**
     * Kept from the constructor but not read by either handler.
     */
    final DetailsCommandeActivity activity;

    DetailsItemListener(DetailsCommandeActivity activity) {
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
