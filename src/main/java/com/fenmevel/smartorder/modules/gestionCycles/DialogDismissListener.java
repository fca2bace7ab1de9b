/*
 * Only dismisses the given dialog on click, with no change to any cycle.
 */
package com.fenmevel.smartorder.modules.gestionCycles;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {

    final android.support.v7.app.AlertDialog dialog;
    final MesCyclesEnCoursParCategorieFragment fragment;

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }

    DialogDismissListener(final MesCyclesEnCoursParCategorieFragment fragment, final android.support.v7.app.AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }
}
