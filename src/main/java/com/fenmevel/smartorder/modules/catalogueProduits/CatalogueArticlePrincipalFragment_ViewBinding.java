/*
 * Looks up five views of the catalogue fragment layout: the category list, the article list, the
 * family title, the brand spinner and the empty-state layout. It assigns them to the fragment's
 * fields, and unbind sets them all back to null.
 */
package com.fenmevel.smartorder.modules.catalogueProduits;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.fenmevel.smartorder.R;

public class CatalogueArticlePrincipalFragment_ViewBinding implements Unbinder {
  private CatalogueArticlePrincipalFragment target;

  public CatalogueArticlePrincipalFragment_ViewBinding(CatalogueArticlePrincipalFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not of the expected
    // type, so every one of these views must exist in the layout.
    target.mRcvCategories = Utils.findRequiredViewAsType(source, R.id.fragment_catalogue_rcv_categories, "field 'mRcvCategories'", RecyclerView.class);
    target.mRcvArticles = Utils.findRequiredViewAsType(source, R.id.fragment_catalogue_rcv_articles, "field 'mRcvArticles'", RecyclerView.class);
    target.mTxvFamilleLibelle = Utils.findRequiredViewAsType(source, R.id.fragment_catalogue_famille_libelle, "field 'mTxvFamilleLibelle'", TextView.class);
    target.mSpinnerMarques = Utils.findRequiredViewAsType(source, R.id.ffragment_catalogue_spinner_marque_choix, "field 'mSpinnerMarques'", MaterialSpinner.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.catalogue_empty_layout, "field 'mEmptyLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    CatalogueArticlePrincipalFragment target = this.target;
    // The fragment's onDestroyView calls unbind, and a second call throws here because target is
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvCategories = null;
    target.mRcvArticles = null;
    target.mTxvFamilleLibelle = null;
    target.mSpinnerMarques = null;
    target.mEmptyLayout = null;
  }
}
