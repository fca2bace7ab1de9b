/*
 * Binds a PromotionArticlesAdapter$ViewHolder to its row view by copying four typed views into the
 * holder's fields, and releases them again on unbind.
 */
package com.fenmevel.smartorder.modules.promotions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevel.smartorder.R;

public class PromotionArticlesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PromotionArticlesAdapter$ViewHolder target;

  /**
   * Each id must exist in source with the stated class, or Butter Knife throws an exception naming
   * the field. The holder is therefore unusable with a row layout that lacks any of the four
   * views.
   */
  public PromotionArticlesAdapter$ViewHolder_ViewBinding(PromotionArticlesAdapter$ViewHolder target,
      View source) {
    this.target = target;

    target.imgArticle = Utils.findRequiredViewAsType(source, R.id.item_article_img, "field 'imgArticle'", ImageView.class);
    target.txvLibelle = Utils.findRequiredViewAsType(source, R.id.item_article_libelle, "field 'txvLibelle'", TextView.class);
    target.btnAddPanier = Utils.findRequiredViewAsType(source, R.id.item_article_add_panier, "field 'btnAddPanier'", TextView.class);
    target.txvPrix = Utils.findRequiredViewAsType(source, R.id.item_article_prix, "field 'txvPrix'", TextView.class);
  }

  @Override
  public void unbind() {
    PromotionArticlesAdapter$ViewHolder target = this.target;
    // A second unbind throws because target was already cleared. The fields are nulled so the
    // holder stops referencing views of a discarded row.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgArticle = null;
    target.txvLibelle = null;
    target.btnAddPanier = null;
    target.txvPrix = null;
  }
}
