/*
 * Click handler bound to one article that opens the order popup of the adapter's fragment for that
 * article; the fragment must be a CatalogueArticlePrincipalFragment, or the cast throws.
 */
package com.fenmevel.smartorder.modules.catalogueProduits;

import android.view.View;

import com.fenmevel.smartorder.data.models.Article;

class ArticleAdapterClickListener implements View.OnClickListener {

    final ArticleAdapter adapter;
    final Article article;

    ArticleAdapterClickListener(ArticleAdapter adapter, Article article) {
        this.adapter = adapter;
        this.article = article;
    }

    @Override
    public void onClick(View v) {
        ((CatalogueArticlePrincipalFragment) adapter.fragment).showCommandePopup(article);
    }
}
