package com.fenmevel.smartorder.modules.jeu;

import android.view.View;

import com.fenmevel.smartorder.data.models.Article;

/**
 * Adds the article to the cart with the quantity typed in the holder
 */
class ArticleClickListener implements View.OnClickListener {
    final ArticleJeuAdapter adapter;
    final ArticleJeuAdapter.ViewHolder holder;
    final Article article;

    /**
     * @param adapter  adapter
     * @param viewHolder view holder
     * @param article article data
     */
    ArticleClickListener(final ArticleJeuAdapter adapter, final ArticleJeuAdapter.ViewHolder viewHolder, final Article article) {
        this.adapter = adapter;
        this.holder = viewHolder;
        this.article = article;
    }

    @Override
    public void onClick(View v) {
        // The article is marked and saved only when addArticleToCart accepts the typed quantity;
        // otherwise nothing changes.
        if (adapter.addArticleToCart(holder.getIncrementorEdtValue().getText().toString(), article)) {
            article.setSelected(true);
            this.adapter.helper.save(article);
            this.adapter.notifyDataSetChanged();
        }
    }
}
