/*
 * Binds ReponseFAQActivity's toolbar title, question, answer and Toolbar to views found by id in
 * source, and unbind sets all four back to null. The toolbar title uses the toolbar_txv_title id,
 * as QuestionFAQActivity_ViewBinding does.
 */
package com.fenmevel.smartorder.modules.faq;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenmevel.smartorder.R;

public class ReponseFAQActivity_ViewBinding implements Unbinder {

    private ReponseFAQActivity target;

    public ReponseFAQActivity_ViewBinding(ReponseFAQActivity target, View source) {
        this.target = target;
        // Each lookup throws if the id is absent from source or the view has a different type, so
        // the layout must contain all four views.
        target.mToolbarTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar_txv_title, "field 'mToolbarTitle'", TextView.class);
        target.mQuestion = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.activity_reponse_faq_question, "field 'mQuestion'", TextView.class);
        target.mReponse = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.activity_reponse_faq_reponse, "field 'mReponse'", TextView.class);
        target.mToolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.activity_reponse_toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        ReponseFAQActivity target = this.target;
        if (target == null) {
            // A repeated unbind ends here because the first call already cleared target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mToolbarTitle = null;
        target.mQuestion = null;
        target.mReponse = null;
        target.mToolbar = null;
    }
}
