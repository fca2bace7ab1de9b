/*
 * Handles taps on the cycles list. A cycle whose end date is still ahead opens the update screen
 * through the shared intent, provided its production planning is present. An ended cycle ignores
 * the tap, and a long press only logs.
 */
package com.fenmevel.smartorder.modules.gestionCycles;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.core.common.ui.RecyclerItemClickListener;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.CollectionUtils;

class CycleItemTouchListener implements RecyclerItemClickListener.OnItemClickListener {

    final MesCyclesEnCoursParCategorieFragment fragment;
    final Intent intent;

    @Override
    public void onItemClick(View view, int position) {
        // Only cycles that have not ended yet can be updated
        if (System.currentTimeMillis() < fragment.cycles.get(position).getDateFin()) {
            // A cycle with no planning entries is not opened, and the user is told to connect to
            // the internet instead.
            if (CollectionUtils.isNotEmpty(fragment.cycles.get(position).getPlanificationsProductions())) {
                // The same intent object is reused on every tap, so this extra is overwritten each
                // time.
                intent.putExtra("com.fenmevel.sna_mobile.modules.MesCyclesEnCoursParCategorieFragment.EXTRA_CYCLE_TO_BE_UPDATED", fragment.cycles.get(position));
                fragment.startActivityForResult(intent, 12400);
                return;
            } else {
                Toast.makeText(fragment.getContext(), fragment.getResources().getString(R.string.connect_to_internet_msg), Toast.LENGTH_LONG).show();
                return;
            }
        } else {
            return;
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {
        AppLogger.logDebug("onLongClick", "onLongClick");
    }

    CycleItemTouchListener(final MesCyclesEnCoursParCategorieFragment fragment, final Intent intent) {
        this.fragment = fragment;
        this.intent = intent;
    }
}
