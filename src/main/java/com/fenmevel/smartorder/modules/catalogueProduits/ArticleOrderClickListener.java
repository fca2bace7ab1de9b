/*
 * Click handler bound to one article that opens the article details popup on the adapter's
 * fragment, which must be a CatalogueArticlePrincipalFragment for the cast to succeed.
 */
package com.fenmevel.smartorder.modules.catalogueProduits;

import android.view.View;

import com.fenmevel.smartorder.data.models.Article;

class ArticleOrderClickListener implements View.OnClickListener {

    final ArticleAdapter adapter;
    final Article article;

    ArticleOrderClickListener(ArticleAdapter adapter, Article article) {
        this.adapter = adapter;
        this.article = article;
    }

    @Override
    public void onClick(View v) {
        ((CatalogueArticlePrincipalFragment) adapter.fragment).showArticleDetailsPopup(article);
    }
}
