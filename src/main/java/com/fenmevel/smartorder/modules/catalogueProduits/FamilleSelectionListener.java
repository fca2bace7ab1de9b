package com.fenmevel.smartorder.modules.catalogueProduits;

import android.view.View;

import com.fenmevel.smartorder.utils.AppLogger;

import app.core.common.ui.RecyclerItemClickListener;

/**
 * A tap does nothing; a long tap only writes a debug log entry.
 */
class FamilleSelectionListener implements RecyclerItemClickListener.OnItemClickListener {

    final CatalogueArticlePrincipalFragment fragment;

    FamilleSelectionListener(CatalogueArticlePrincipalFragment fragment) {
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
