/*
 * ButterKnife binding for a range row holder. The constructor finds the image, label and
 * add-to-cart views in the row and stores them in the holder, throwing when a required view is
 * missing. unbind clears those fields again.
 */
package com.fenmevel.smartorder.modules.catalogueProduits;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevel.smartorder.R;

public class GammeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GammeAdapter.ViewHolder target;

  public GammeAdapter$ViewHolder_ViewBinding(GammeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgArticle = Utils.findRequiredViewAsType(source, R.id.item_article_img, "field 'imgArticle'", ImageView.class);
    target.txvLibelle = Utils.findRequiredViewAsType(source, R.id.item_article_libelle, "field 'txvLibelle'", TextView.class);
    target.btnAddPanier = Utils.findRequiredViewAsType(source, R.id.item_article_add_panier, "field 'btnAddPanier'", TextView.class);
  }

  @Override
  public void unbind() {
    GammeAdapter.ViewHolder target = this.target;
    // Bindings can be cleared only once: the first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgArticle = null;
    target.txvLibelle = null;
    target.btnAddPanier = null;
  }
}
