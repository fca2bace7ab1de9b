/*
 * Binds CoordonneeEntreprise's information panel to its view by id when ButterKnife.bind is called
 * on the fragment, and clears it again in unbind. findRequiredViewAsType throws if the id is
 * absent or the view has another type.
 */
package com.fenmevel.smartorder.modules.coordonneeEntreprise;

import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevel.smartorder.R;

public class CoordonneeEntreprise_ViewBinding implements Unbinder {
    private CoordonneeEntreprise target;

    public CoordonneeEntreprise_ViewBinding(CoordonneeEntreprise target, View source) {
        this.target = target;

        target.mEntrepriseInformationLayout = Utils.findRequiredViewAsType(source, R.id.fragment_coordonnee_entraprise_information, "field 'mEntrepriseInformationLayout'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        CoordonneeEntreprise target = this.target;
        // target is cleared below, so a second unbind() call on the same binding fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEntrepriseInformationLayout = null;
    }
}
