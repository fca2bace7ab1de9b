/*
 * Binds a QuestionAdapter.ViewHolder's mQuestionLibelle to the item_faq_question_libelle TextView
 * of the inflated row; QuestionAdapter.ViewHolder reaches this class through ButterKnife.bind in
 * its constructor.
 */
package com.fenmevel.smartorder.modules.faq;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenmevel.smartorder.R;

public class QuestionAdapter$ViewHolder_ViewBinding implements Unbinder {

    private QuestionAdapter.ViewHolder target;

    public QuestionAdapter$ViewHolder_ViewBinding(QuestionAdapter.ViewHolder target, View source) {
        this.target = target;
        target.mQuestionLibelle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.item_faq_question_libelle, "field 'mQuestionLibelle'", TextView.class);
    }

    @Override
    public void unbind() {
        QuestionAdapter.ViewHolder target = this.target;
        if (target == null) {
            // Reached when unbind runs twice, because the first call already set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mQuestionLibelle = null;
    }
}
