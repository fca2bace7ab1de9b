/*
 * Connects MesBatimentsFragment's swipe container, add button, empty-message text and list to
 * views of the fragment layout, and clears them on unbind; decorateView starts this binding
 * through ButterKnife.bind.
 */
package com.fenmevel.smartorder.modules.gestionBatiments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenmevel.smartorder.R;

public class MesBatimentsFragment_ViewBinding implements Unbinder {
    private MesBatimentsFragment target;

    public MesBatimentsFragment_ViewBinding(MesBatimentsFragment target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing from the layout or the view
        // has another type.
        target.swipeContainer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.swipe_container_batiments, "field 'swipeContainer'", SwipeRefreshLayout.class);
        target.mBtnAddNewBatiment = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.fragment_mes_batiments_btn_add_new_batiment, "field 'mBtnAddNewBatiment'", Button.class);
        target.mTxvErrorMsg = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txv_error_msg, "field 'mTxvErrorMsg'", TextView.class);
        target.mRcvBatiments = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.fragment_mes_batiments_rcv_batiments, "field 'mRcvBatiments'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MesBatimentsFragment target = this.target;
        // Calling unbind twice throws, because the first call drops the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, fragment methods that touch views, such as refreshList, fail until the views
        // are bound again.
        target.swipeContainer = null;
        target.mBtnAddNewBatiment = null;
        target.mTxvErrorMsg = null;
        target.mRcvBatiments = null;
    }
}
