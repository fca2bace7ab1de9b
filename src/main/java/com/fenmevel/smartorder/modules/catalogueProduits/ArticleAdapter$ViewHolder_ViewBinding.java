/*
 * Looks up the four views of one article row by id and stores them in the row holder's fields, so
 * the adapter can fill them by getter. Unbind clears those fields and works only once for each
 * instance.
 */
package com.fenmevel.smartorder.modules.catalogueProduits;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevel.smartorder.R;

public class ArticleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ArticleAdapter.ViewHolder target;

  public ArticleAdapter$ViewHolder_ViewBinding(ArticleAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view has another type.
    // The quoted field name is used only in that error message.
    target.imgArticle = Utils.findRequiredViewAsType(source, R.id.item_article_img, "field 'imgArticle'", ImageView.class);
    target.txvLibelle = Utils.findRequiredViewAsType(source, R.id.item_article_libelle, "field 'txvLibelle'", TextView.class);
    target.btnAddPanier = Utils.findRequiredViewAsType(source, R.id.item_article_add_panier, "field 'btnAddPanier'", TextView.class);
    target.txvPrix = Utils.findRequiredViewAsType(source, R.id.item_article_prix, "field 'txvPrix'", TextView.class);
  }

  @Override
  public void unbind() {
    ArticleAdapter.ViewHolder target = this.target;
    // A second unbind finds target null and throws, so each binding must be released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgArticle = null;
    target.txvLibelle = null;
    target.btnAddPanier = null;
    target.txvPrix = null;
  }
}
