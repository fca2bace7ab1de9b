/*
 * Connects the silo update screen's fields to the views of its layout and later disconnects them.
 * The constructor looks up each view by id inside the given root view and stores it in the
 * matching field of the activity. unbind sets every one of those fields back to null and forgets
 * the activity. The two calls must run in that order, and the fields hold views only between them.
 */
package com.fenmevel.smartorder.modules.gestionSilos;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevel.smartorder.R;

public class MiseAJourSiloActivity_ViewBinding implements Unbinder {
  private MiseAJourSiloActivity target;

  /**
   * Each lookup throws, with a message naming the field, if the id is absent from source or the
   * view has another type, so the layout must contain all twelve ids. The toolbar title uses a
   * shared toolbar id rather than one prefixed with this screen's name.
   */
  public MiseAJourSiloActivity_ViewBinding(MiseAJourSiloActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.activity_maj_silo_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_txv_title, "field 'mToolbarTitle'", TextView.class);
    target.mEdtLibelle = Utils.findRequiredViewAsType(source, R.id.activity_maj_silo_edt_libelle, "field 'mEdtLibelle'", EditText.class);
    target.mBtnConfirmer = Utils.findRequiredViewAsType(source, R.id.activity_maj_silo_btn_confirmer, "field 'mBtnConfirmer'", Button.class);
    target.mTxvCapaciteMax = Utils.findRequiredViewAsType(source, R.id.activity_maj_txv_capacite_max_value, "field 'mTxvCapaciteMax'", TextView.class);
    target.mTxvBatimentLibelle = Utils.findRequiredViewAsType(source, R.id.activity_maj_txv_batiment, "field 'mTxvBatimentLibelle'", TextView.class);
    target.mTxvEnStock = Utils.findRequiredViewAsType(source, R.id.activity_maj_txv_en_stock_value, "field 'mTxvEnStock'", TextView.class);
    target.mTxvDeleteSilo = Utils.findRequiredViewAsType(source, R.id.activity_maj_silo_txv_delete_silo, "field 'mTxvDeleteSilo'", AppCompatTextView.class);
    target.mImgDeleteSilo = Utils.findRequiredViewAsType(source, R.id.activity_maj_silo_img_delete_silo, "field 'mImgDeleteSilo'", ImageView.class);
    target.mBtnProduitEnStock = Utils.findRequiredViewAsType(source, R.id.activity_maj_silo_btn_produit_en_stock, "field 'mBtnProduitEnStock'", Button.class);
    target.mRcvStockConsommables = Utils.findRequiredViewAsType(source, R.id.activity_maj_silo_rcv_stock, "field 'mRcvStockConsommables'", RecyclerView.class);
    target.mActivityMajLinear = Utils.findRequiredViewAsType(source, R.id.activity_maj_linear, "field 'mActivityMajLinear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MiseAJourSiloActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before the fields lets that check catch every later call.
    this.target = null;

    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mEdtLibelle = null;
    target.mBtnConfirmer = null;
    target.mTxvCapaciteMax = null;
    target.mTxvBatimentLibelle = null;
    target.mTxvEnStock = null;
    target.mTxvDeleteSilo = null;
    target.mImgDeleteSilo = null;
    target.mBtnProduitEnStock = null;
    target.mRcvStockConsommables = null;
    target.mActivityMajLinear = null;
  }
}
