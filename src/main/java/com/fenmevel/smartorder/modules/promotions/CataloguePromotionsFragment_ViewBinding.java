/*
 * Connects a CataloguePromotionsFragment to its layout. It copies four views from a source view
 * into the fragment's fields, and unbind later releases them.
 */
package com.fenmevel.smartorder.modules.promotions;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.fenmevel.smartorder.R;

public class CataloguePromotionsFragment_ViewBinding implements Unbinder {
  private CataloguePromotionsFragment target;

  /**
   * Each lookup searches source for the id and requires the given type. Butter Knife throws an
   * exception naming the field if the id is absent or the view has another class, so a layout
   * change fails at bind time.
   */
  public CataloguePromotionsFragment_ViewBinding(CataloguePromotionsFragment target, View source) {
    this.target = target;

    target.mRcvCategories = Utils.findRequiredViewAsType(source, R.id.fragment_catalogue_rcv_categories, "field 'mRcvCategories'", RecyclerView.class);
    target.mRcvArticles = Utils.findRequiredViewAsType(source, R.id.fragment_catalogue_rcv_articles, "field 'mRcvArticles'", RecyclerView.class);
    target.mTxvFamilleLibelle = Utils.findRequiredViewAsType(source, R.id.fragment_catalogue_famille_libelle, "field 'mTxvFamilleLibelle'", TextView.class);
    target.mSpinnerMarques = Utils.findRequiredViewAsType(source, R.id.ffragment_catalogue_spinner_marque_choix, "field 'mSpinnerMarques'", MaterialSpinner.class);
  }

  @Override
  public void unbind() {
    CataloguePromotionsFragment target = this.target;
    // unbind may run only once: a second call finds target already null and throws. Nulling each
    // field drops the fragment's references to the old views so they can be collected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvCategories = null;
    target.mRcvArticles = null;
    target.mTxvFamilleLibelle = null;
    target.mSpinnerMarques = null;
  }
}
