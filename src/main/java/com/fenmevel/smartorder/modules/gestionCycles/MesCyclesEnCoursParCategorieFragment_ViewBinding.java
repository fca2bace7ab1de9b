/*
 * Wires six views of the cycles-by-category layout into the fragment's fields and later releases
 * them. The constructor looks each view up by id in source with ButterKnife's
 * findRequiredViewAsType, which fails when a required view is absent, so the layout must contain
 * all six ids. unbind nulls the same six fields and may run only once per binding, after
 * construction.
 */
package com.fenmevel.smartorder.modules.gestionCycles;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.fenmevel.smartorder.R;

public class MesCyclesEnCoursParCategorieFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a repeated unbind is detected.
     */
    private MesCyclesEnCoursParCategorieFragment target;

    public MesCyclesEnCoursParCategorieFragment_ViewBinding(MesCyclesEnCoursParCategorieFragment target, View source) {
        this.target = target;

        target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container_cycles, "field 'swipeContainer'", SwipeRefreshLayout.class);
        target.mBtnAddNewCycle = Utils.findRequiredViewAsType(source, R.id.fragment_mes_cycles_by_category_btn_add_new_cycle, "field 'mBtnAddNewCycle'", Button.class);
        target.mTxvErrorMsg = Utils.findRequiredViewAsType(source, R.id.txv_error_msg, "field 'mTxvErrorMsg'", TextView.class);
        target.mRcvCycles = Utils.findRequiredViewAsType(source, R.id.fragment_mes_cycles_by_category_rcv_cycles, "field 'mRcvCycles'", RecyclerView.class);
        target.mSpinnerBatiment = Utils.findRequiredViewAsType(source, R.id.fragment_mes_cycles_by_category_spinner_batiment_choix, "field 'mSpinnerBatiment'", MaterialSpinner.class);
        target.mSpinnerTypeUsager = Utils.findRequiredViewAsType(source, R.id.fragment_mes_cycles_by_category_spinner_type_usager, "field 'mSpinnerTypeUsager'", MaterialSpinner.class);
    }

    @Override
    public void unbind() {
        MesCyclesEnCoursParCategorieFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the view fields, so any later unbind call hits the check above and
        // throws.
        this.target = null;

        target.swipeContainer = null;
        target.mBtnAddNewCycle = null;
        target.mTxvErrorMsg = null;
        target.mRcvCycles = null;
        target.mSpinnerBatiment = null;
        target.mSpinnerTypeUsager = null;
    }
}
