/*
 * Click listener for the pre-order list of MesPreCommandesReelleFragment: a tap does nothing and a
 * long press only writes a debug log entry.
 */
package com.fenmevel.smartorder.modules.preCommandeReelles;

import android.view.View;

import app.core.common.ui.RecyclerItemClickListener;

import com.fenmevel.smartorder.utils.AppLogger;

class PreCommandesItemListener implements RecyclerItemClickListener.OnItemClickListener {

    final MesPreCommandesReelleFragment fragment;


    PreCommandesItemListener(MesPreCommandesReelleFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void onItemClick(View view, int position) {

    }


    /**
     * The debug log is the only reaction to a long press; no menu or action follows.
     */
    @Override
    public void onItemLongClick(View view, int position) {

        AppLogger.logDebug("onLongClick", "onLongClick");

    }
}
