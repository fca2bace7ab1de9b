/*
 * Closes the dialog it was built with when its view is clicked, without saving anything or
 * changing the fragment.
 */
package com.fenmevel.smartorder.modules.catalogueProduits;

import android.view.View;

class DialogCancelListener implements View.OnClickListener {

    final CatalogueArticlePrincipalFragment fragment;
    final android.support.v7.app.AlertDialog dialog;

    DialogCancelListener(CatalogueArticlePrincipalFragment fragment, android.support.v7.app.AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
