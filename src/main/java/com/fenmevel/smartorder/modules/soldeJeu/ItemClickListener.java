/*
 * Touch handler for leaderboard rows, registered by setupRecyclerView. A tap does nothing and a
 * long press only writes a debug log line.
 */
package com.fenmevel.smartorder.modules.soldeJeu;

import android.view.View;

import app.core.common.ui.RecyclerItemClickListener;

import com.fenmevel.smartorder.utils.AppLogger;

class ItemClickListener implements RecyclerItemClickListener.OnItemClickListener {

    final SoldeFragment fragment;

    ItemClickListener(SoldeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public void onItemLongClick(View view, int position) {
        AppLogger.logDebug("onLongClick", "onLongClick");
    }
}
