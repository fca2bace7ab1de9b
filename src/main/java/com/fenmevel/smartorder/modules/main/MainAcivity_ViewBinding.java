/*
 * Binds the nine @BindView fields of MainAcivity to views found under a source view, and sets them
 * back to null on unbind, following ButterKnife's Unbinder contract.
 */
package com.fenmevel.smartorder.modules.main;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevel.smartorder.R;

public class MainAcivity_ViewBinding implements Unbinder {
  private MainAcivity target;

  /**
   * Each lookup goes through Utils.findRequiredViewAsType, which fails with an exception if the id
   * is missing or the view has another type; the quoted field name goes into that error.
   */
  public MainAcivity_ViewBinding(MainAcivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.activity_main_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_txv_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarImgPanier = Utils.findRequiredViewAsType(source, R.id.tootlbar_img_pannier, "field 'mToolbarImgPanier'", ImageView.class);
    target.mToolbarTxvTotalPanier = Utils.findRequiredViewAsType(source, R.id.activity_produits_txv_total_panier_nbr, "field 'mToolbarTxvTotalPanier'", TextView.class);
    target.mToolbarImgNotif = Utils.findRequiredViewAsType(source, R.id.tootlbar_img_notification, "field 'mToolbarImgNotif'", ImageView.class);
    target.mToolbarTxvTotalNotif = Utils.findRequiredViewAsType(source, R.id.toolbar_txv_total_notif_nbr, "field 'mToolbarTxvTotalNotif'", TextView.class);
    target.mTootlbarImgRefresh = Utils.findRequiredViewAsType(source, R.id.tootlbar_img_refresh, "field 'mTootlbarImgRefresh'", AppCompatImageView.class);
    target.mTootlbarImgReclamationInfo = Utils.findRequiredViewAsType(source, R.id.tootlbar_img_nreclamation_info, "field 'mTootlbarImgReclamationInfo'", AppCompatImageView.class);
    target.mTotalExportDataTxv = Utils.findRequiredViewAsType(source, R.id.toolbar_txv_total_export_data, "field 'mTotalExportDataTxv'", TextView.class);
  }

  @Override
  public void unbind() {
    MainAcivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first, then each field, removes the references both this object and the
    // activity hold to the views.
    this.target = null;

    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mToolbarImgPanier = null;
    target.mToolbarTxvTotalPanier = null;
    target.mToolbarImgNotif = null;
    target.mToolbarTxvTotalNotif = null;
    target.mTootlbarImgRefresh = null;
    target.mTootlbarImgReclamationInfo = null;
    target.mTotalExportDataTxv = null;
  }
}
