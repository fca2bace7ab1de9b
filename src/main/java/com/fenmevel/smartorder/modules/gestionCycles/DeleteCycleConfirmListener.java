/*
 * Confirm button of the delete dialog: asks the fragment to delete the bound cycle, then dismisses
 * the dialog.
 */
package com.fenmevel.smartorder.modules.gestionCycles;

import android.view.View;

import com.fenmevel.smartorder.data.models.CycleProduction;

class DeleteCycleConfirmListener implements View.OnClickListener {

    final android.support.v7.app.AlertDialog dialog;
    final CycleProduction cycle;
    final MesCyclesEnCoursParCategorieFragment fragment;

    @Override
    public void onClick(View view) {
        // The cycle was fixed when the listener was built, so each dialog deletes only its own
        // cycle.
        fragment.deleteCycle(cycle);
        dialog.dismiss();
    }

    DeleteCycleConfirmListener(final MesCyclesEnCoursParCategorieFragment fragment, final CycleProduction cycle, final android.support.v7.app.AlertDialog dialog) {
        this.fragment = fragment;
        this.cycle = cycle;
        this.dialog = dialog;
    }
}
