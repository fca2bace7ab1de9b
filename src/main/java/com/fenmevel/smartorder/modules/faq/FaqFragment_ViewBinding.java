/*
 * Binds FaqFragment's mRcvChapitre to the RecyclerView with id fragment_faq_rcv_chapitre found
 * under source, failing with an exception if that view is absent or of another type; unbind clears
 * the field once.
 */
package com.fenmevel.smartorder.modules.faq;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.fenmevel.smartorder.R;

public class FaqFragment_ViewBinding implements Unbinder {

    private FaqFragment target;

    public FaqFragment_ViewBinding(FaqFragment target, View source) {
        this.target = target;
        target.mRcvChapitre = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.fragment_faq_rcv_chapitre, "field 'mRcvChapitre'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FaqFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mRcvChapitre = null;
    }
}
