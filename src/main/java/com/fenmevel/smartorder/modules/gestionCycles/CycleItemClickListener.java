/*
 * Binds one cycle to a view click, so the click asks the adapter's fragment, cast to the cycles
 * list fragment, to confirm deleting that cycle.
 */
package com.fenmevel.smartorder.modules.gestionCycles;

import android.view.View;

import com.fenmevel.smartorder.data.models.CycleProduction;

class CycleItemClickListener implements View.OnClickListener {

    final CycleProduction cycle;
    final CyclesAdapter adapter;

    @Override
    public void onClick(View view) {
        ((MesCyclesEnCoursParCategorieFragment) adapter.fragment).confirmDelete(cycle);
    }

    CycleItemClickListener(final CyclesAdapter adapter, final CycleProduction cycle) {
        this.adapter = adapter;
        this.cycle = cycle;
    }
}
