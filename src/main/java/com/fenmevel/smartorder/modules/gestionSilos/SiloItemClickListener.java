/*
 * Opens the silo update screen for the silo tapped in the fragment's list. It passes the silo as
 * an extra and waits for a result under request code 12200. A long press only writes a debug log.
 */
package com.fenmevel.smartorder.modules.gestionSilos;

import android.content.Intent;
import android.view.View;

import app.core.common.ui.RecyclerItemClickListener;

import com.fenmevel.smartorder.utils.AppLogger;

class SiloItemClickListener implements RecyclerItemClickListener.OnItemClickListener {
        final Intent intent;
        final MesSilosFragment fragment;

        SiloItemClickListener(MesSilosFragment mesSilosFragment, Intent in) {
            this.fragment = mesSilosFragment;
            this.intent = in;
        }

        @Override
        public void onItemClick(View view, int position) {
            // One Intent serves every tap, so each click overwrites the same extra. The position
            // indexes fragment.silos, which must match the list the adapter shows.
            this.intent.putExtra("com.fenmevel.sna_mobile.modules.MesSilosFragment_EXTRA_SILO_TO_BE_UPDATED", this.fragment.silos.get(position));
            this.fragment.startActivityForResult(this.intent, 12200);
        }

        @Override
        public void onItemLongClick(View view, int position) {
            AppLogger.logDebug("onLongClick", "onLongClick");
        }
    }
