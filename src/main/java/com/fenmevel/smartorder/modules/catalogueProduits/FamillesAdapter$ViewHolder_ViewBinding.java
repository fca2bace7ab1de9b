/*
 * ButterKnife binding for a family row holder. The constructor finds the image, container and
 * separator views in the row and stores them in the holder, throwing when a required view is
 * missing. unbind clears those fields again.
 */
package com.fenmevel.smartorder.modules.catalogueProduits;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevel.smartorder.R;

public class FamillesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FamillesAdapter.ViewHolder target;

  public FamillesAdapter$ViewHolder_ViewBinding(FamillesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgCategorie = Utils.findRequiredViewAsType(source, R.id.item_categorie_img, "field 'imgCategorie'", ImageView.class);
    target.constContainer = Utils.findRequiredViewAsType(source, R.id.item_categorie_const, "field 'constContainer'", ConstraintLayout.class);
    target.mLineFamille = Utils.findRequiredView(source, R.id.line_famille, "field 'mLineFamille'");
  }

  @Override
  public void unbind() {
    FamillesAdapter.ViewHolder target = this.target;
    // Bindings can be cleared only once: the first unbind sets target to null, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCategorie = null;
    target.constContainer = null;
    target.mLineFamille = null;
  }
}
