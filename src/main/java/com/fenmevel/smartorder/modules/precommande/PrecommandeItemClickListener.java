/*
 * Item listener for the details list: tapping a row does nothing, and a long press only writes a
 * debug log entry. Neither callback reads the stored activity reference.
 */
package com.fenmevel.smartorder.modules.precommande;

import android.view.View;

import app.core.common.ui.RecyclerItemClickListener;

import com.fenmevel.smartorder.utils.AppLogger;

class PrecommandeItemClickListener implements RecyclerItemClickListener.OnItemClickListener {

    final DetailsPrecommandeActivity activity;

    PrecommandeItemClickListener(DetailsPrecommandeActivity activity) {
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
