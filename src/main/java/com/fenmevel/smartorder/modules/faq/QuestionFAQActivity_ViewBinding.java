/*
 * Binds QuestionFAQActivity's toolbar title, question RecyclerView and Toolbar to views found by
 * id in source; findRequiredViewAsType fails with an exception if one is missing or has another
 * type. unbind clears all three fields and may be called only once.
 */
package com.fenmevel.smartorder.modules.faq;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenmevel.smartorder.R;

public class QuestionFAQActivity_ViewBinding implements Unbinder {

    private QuestionFAQActivity target;

    public QuestionFAQActivity_ViewBinding(QuestionFAQActivity target, View source) {
        this.target = target;
        target.mToolbarTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar_txv_title, "field 'mToolbarTitle'", TextView.class);
        target.mRcvQuestion = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.activity_question_rcv_question, "field 'mRcvQuestion'", RecyclerView.class);
        target.mToolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.activity_question_toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        QuestionFAQActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so a repeated unbind hits the check above and throws instead of
        // touching the activity.
        this.target = null;
        target.mToolbarTitle = null;
        target.mRcvQuestion = null;
        target.mToolbar = null;
    }
}
