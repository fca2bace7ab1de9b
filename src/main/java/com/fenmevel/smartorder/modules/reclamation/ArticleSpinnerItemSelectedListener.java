/*
 * Copies the spinner's chosen article and its label onto the activity's fields, so the activity
 * reads the current selection from them rather than from the spinner.
 */
package com.fenmevel.smartorder.modules.reclamation;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.fenmevel.smartorder.data.models.Article;

import java.util.List;

class ArticleSpinnerItemSelectedListener implements MaterialSpinner.OnItemSelectedListener<String> {
    final PasserReclamationActivity activity;
    final List articles;

    ArticleSpinnerItemSelectedListener(PasserReclamationActivity activity, List articles) {
        this.activity = activity;
        this.articles = articles;
    }

    @Override
    public void onItemSelected(MaterialSpinner spinner, int position, long id, String text) {
        // Position 0 is the placeholder entry, articles start at 1
        if (position > 0) {
            // Spinner position is one past the list index, so position 3 reads articles.get(2).
            activity.article = (Article) articles.get(position - 1);
            activity.selectedArticleLabel = ((Article) articles.get(position - 1)).getLibelle();
        } else {
            // The placeholder clears the article, leaving no selection.
            activity.article = null;
            activity.selectedArticleLabel = "-";
        }
    }
}
