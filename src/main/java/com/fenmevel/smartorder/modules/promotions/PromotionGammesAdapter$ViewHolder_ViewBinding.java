/*
 * Binds a PromotionGammesAdapter$ViewHolder to its row view using the same three item ids as the
 * articles holder, and releases those views on unbind.
 */
package com.fenmevel.smartorder.modules.promotions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevel.smartorder.R;

public class PromotionGammesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PromotionGammesAdapter$ViewHolder target;

  /**
   * Lookups fail with an exception naming the field when an id is missing or the view is not of
   * the required type.
   */
  public PromotionGammesAdapter$ViewHolder_ViewBinding(PromotionGammesAdapter$ViewHolder target,
      View source) {
    this.target = target;

    target.imgArticle = Utils.findRequiredViewAsType(source, R.id.item_article_img, "field 'imgArticle'", ImageView.class);
    target.txvLibelle = Utils.findRequiredViewAsType(source, R.id.item_article_libelle, "field 'txvLibelle'", TextView.class);
    target.btnAddPanier = Utils.findRequiredViewAsType(source, R.id.item_article_add_panier, "field 'btnAddPanier'", TextView.class);
  }

  @Override
  public void unbind() {
    PromotionGammesAdapter$ViewHolder target = this.target;
    // Clearing target first makes any later unbind call throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgArticle = null;
    target.txvLibelle = null;
    target.btnAddPanier = null;
  }
}
