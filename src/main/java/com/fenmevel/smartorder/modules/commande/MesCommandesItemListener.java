/*
 * Handles touches on MesCommandesFragment's order list. A tap opens the order's details, and a
 * long press is only logged.
 */
package com.fenmevel.smartorder.modules.commande;

import android.content.Intent;
import android.view.View;

import app.core.common.ui.RecyclerItemClickListener;

import com.fenmevel.smartorder.utils.AppLogger;

class MesCommandesItemListener implements RecyclerItemClickListener.OnItemClickListener {
    final MesCommandesFragment fragment;
    final Intent intent;

    MesCommandesItemListener(MesCommandesFragment fragment, Intent intent) {
        this.fragment = fragment;
        this.intent = intent;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes the fragment's commandes, which must match the adapter's rows. The
        // order travels as a Serializable extra, which DetailsCommandeActivity reads under the
        // same key.
        intent.putExtra("COMMANDE_EXTRA", fragment.commandes.get(position));
        // The activity is started from the fragment.
        fragment.startActivity(intent);
    }

    @Override
    public void onItemLongClick(View view, int position) {
        AppLogger.logDebug("onLongClick", "onLongClick");
    }
}
