/*
 * Binds the activity's edit-distance ImageView from the given root view. The lookup is required,
 * so a layout without activity_point_vente_edit_distance fails at bind time.
 */
package com.fenmevel.smartorder.modules.maps;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.fenmevel.smartorder.R;

public class PointVenteMapActivity_ViewBinding implements Unbinder {
    private PointVenteMapActivity target;

    public PointVenteMapActivity_ViewBinding(PointVenteMapActivity target, View source) {
        this.target = target;

        target.mEditDistance = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.activity_point_vente_edit_distance, "field 'mEditDistance'", ImageView.class);
    }

    @Override
    public void unbind() {
        PointVenteMapActivity target = this.target;
        // After a first unbind, target is null, so a second call throws IllegalStateException. The
        // field is nulled only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditDistance = null;
    }
}
