/*
 * Binds MesSilosFragment's five view fields to views in a given layout and releases them again.
 * The constructor looks up each id through Utils.findRequiredViewAsType and assigns the field.
 * unbind sets the fields back to null and may run only once per binding.
 */
package com.fenmevel.smartorder.modules.gestionSilos;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.fenmevel.smartorder.R;

public class MesSilosFragment_ViewBinding implements Unbinder {
  private MesSilosFragment target;

  public MesSilosFragment_ViewBinding(MesSilosFragment target, View source) {
    this.target = target;

    // The quoted field name appears in the failure message raised when the id is absent or the
    // view has another type.
    target.mBtnAddNewSilo = Utils.findRequiredViewAsType(source, R.id.fragment_mes_silos_btn_add_new_silo, "field 'mBtnAddNewSilo'", Button.class);
    target.mRcvSilos = Utils.findRequiredViewAsType(source, R.id.fragment_mes_silos_rcv_silos, "field 'mRcvSilos'", RecyclerView.class);
    target.mTxvErrorMsg = Utils.findRequiredViewAsType(source, R.id.txv_error_msg, "field 'mTxvErrorMsg'", TextView.class);
    target.mSpinnerBatiment = Utils.findRequiredViewAsType(source, R.id.fragment_mes_silos_spinner_batiment_choix, "field 'mSpinnerBatiment'", MaterialSpinner.class);
    target.mSwipeContainerSilos = Utils.findRequiredViewAsType(source, R.id.swipe_container_silos, "field 'mSwipeContainerSilos'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MesSilosFragment target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnAddNewSilo = null;
    target.mRcvSilos = null;
    target.mTxvErrorMsg = null;
    target.mSpinnerBatiment = null;
    target.mSwipeContainerSilos = null;
  }
}
