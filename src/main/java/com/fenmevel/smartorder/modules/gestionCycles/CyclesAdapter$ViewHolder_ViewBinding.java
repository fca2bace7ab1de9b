/*
 * Connects each field of a CyclesAdapter.ViewHolder to its view in the item_cycle layout, and
 * releases the fields again. When the holder's constructor calls ButterKnife.bind, ButterKnife
 * finds this class by the holder's name plus "_ViewBinding". It runs this constructor to fill the
 * fields and returns the instance as the Unbinder.
 */
package com.fenmevel.smartorder.modules.gestionCycles;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevel.smartorder.R;

public class CyclesAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind is called. A null value afterwards marks the bindings as
   * cleared.
   */
  private CyclesAdapter.ViewHolder target;

  public CyclesAdapter$ViewHolder_ViewBinding(CyclesAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the view by its id and casts it to the given class. It throws an error
    // naming the quoted field if the layout lacks that id or the view has another type. A layout
    // change that drops one of these ids therefore fails when the row is bound, not later as a
    // null field.
    target.txvDateDebut = Utils.findRequiredViewAsType(source, R.id.item_cycle_date_debut, "field 'txvDateDebut'", TextView.class);
    target.txvDateFin = Utils.findRequiredViewAsType(source, R.id.item_cycle_txv_date_fin, "field 'txvDateFin'", TextView.class);
    target.txvBatiment = Utils.findRequiredViewAsType(source, R.id.item_cycle_txv_batiment, "field 'txvBatiment'", TextView.class);
    target.cnstSexInfo = Utils.findRequiredViewAsType(source, R.id.item_cycle_sex_info, "field 'cnstSexInfo'", ConstraintLayout.class);
    target.txvFemaleNbr = Utils.findRequiredViewAsType(source, R.id.item_cycle_txv_female_nbr_value, "field 'txvFemaleNbr'", TextView.class);
    target.txvMaleNbr = Utils.findRequiredViewAsType(source, R.id.item_cycle_txv_male_total_nbr, "field 'txvMaleNbr'", TextView.class);
    target.txvPoidsTotal = Utils.findRequiredViewAsType(source, R.id.item_cycle_txv_poids_total_value, "field 'txvPoidsTotal'", TextView.class);
    target.txvLibelle = Utils.findRequiredViewAsType(source, R.id.item_cycle_txv_libelle, "field 'txvLibelle'", TextView.class);
    target.txvNbreTotalUsager = Utils.findRequiredViewAsType(source, R.id.item_cycle_txv_nbre_total_value, "field 'txvNbreTotalUsager'", TextView.class);
    target.txvEstDemarre = Utils.findRequiredViewAsType(source, R.id.item_cycle_txv_is_started, "field 'txvEstDemarre'", TextView.class);
    target.cnstContainer = Utils.findRequiredViewAsType(source, R.id.item_cycle_const_container, "field 'cnstContainer'", ConstraintLayout.class);
    target.imgDate = Utils.findRequiredViewAsType(source, R.id.img_date, "field 'imgDate'", ImageView.class);
    target.imgCycle = Utils.findRequiredViewAsType(source, R.id.item_cycle_img, "field 'imgCycle'", ImageView.class);
    target.imgDeleteCycle = Utils.findRequiredViewAsType(source, R.id.item_cycle_img_delete, "field 'imgDeleteCycle'", ImageView.class);
  }

  @Override
  public void unbind() {
    CyclesAdapter.ViewHolder target = this.target;
    // A second call to unbind throws instead of doing nothing. Clearing the target before the
    // fields is what makes this check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null lets the holder drop its references to the row's views.
    target.txvDateDebut = null;
    target.txvDateFin = null;
    target.txvBatiment = null;
    target.cnstSexInfo = null;
    target.txvFemaleNbr = null;
    target.txvMaleNbr = null;
    target.txvPoidsTotal = null;
    target.txvLibelle = null;
    target.txvNbreTotalUsager = null;
    target.txvEstDemarre = null;
    target.cnstContainer = null;
    target.imgDate = null;
    target.imgCycle = null;
    target.imgDeleteCycle = null;
  }
}
