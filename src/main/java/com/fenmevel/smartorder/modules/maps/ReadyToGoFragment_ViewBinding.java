/*
 * Binds the fragment's edit-distance ImageView from its inflated view. The lookup is required, so
 * a layout without activity_point_vente_edit_distance fails at bind time. unbind nulls the field
 * and throws IllegalStateException if it is called a second time.
 */
package com.fenmevel.smartorder.modules.maps;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.fenmevel.smartorder.R;

public class ReadyToGoFragment_ViewBinding implements Unbinder {
    private ReadyToGoFragment target;

    public ReadyToGoFragment_ViewBinding(ReadyToGoFragment target, View source) {
        this.target = target;

        target.mEditDistance = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.activity_point_vente_edit_distance, "field 'mEditDistance'", ImageView.class);
    }

    @Override
    public void unbind() {
        ReadyToGoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditDistance = null;
    }
}
