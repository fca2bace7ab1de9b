/*
 * Dismisses the dialog given at construction when the bound view is clicked; nothing is saved and
 * the fragment is left as it is.
 */
package com.fenmevel.smartorder.modules.catalogueProduits;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {

    final CatalogueArticlePrincipalFragment fragment;
    final android.support.v7.app.AlertDialog dialog;

    DialogDismissListener(CatalogueArticlePrincipalFragment fragment, android.support.v7.app.AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
