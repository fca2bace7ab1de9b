/*
 * Forwards a tap to returnStock with the article at the same index in activity.articles. The list
 * is read at click time, so it must still be the one the adapter was built from.
 */
package com.fenmevel.smartorder.modules.gestionSilos;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on an article row returns that article to the silo screen. Positions follow the order of
 * activity.articles.
 */
class ArticleChoixClickListener implements AdapterView.OnItemClickListener {
    final CatalogueArticlesChoixActivity activity;

    ArticleChoixClickListener(CatalogueArticlesChoixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.returnStock(activity.articles.get(position));
    }
}
