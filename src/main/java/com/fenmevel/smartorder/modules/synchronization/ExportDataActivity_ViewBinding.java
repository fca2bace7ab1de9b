/*
 * Butter Knife binding for ExportDataActivity: the constructor looks up the Lottie view by its id
 * and stores it in mAnimationView, and unbind clears that field.
 */
package com.fenmevel.smartorder.modules.synchronization;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.fenmevel.smartorder.R;

public class ExportDataActivity_ViewBinding implements Unbinder {
    private ExportDataActivity target;

    public ExportDataActivity_ViewBinding(ExportDataActivity target, View source) {
        this.target = target;

        target.mAnimationView = Utils.findRequiredViewAsType(source, R.id.activity_export_data_animation_view, "field 'mAnimationView'", LottieAnimationView.class);
    }

    @Override
    public void unbind() {
        ExportDataActivity target = this.target;
        // target is set to null on the first unbind, so calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAnimationView = null;
    }
}
