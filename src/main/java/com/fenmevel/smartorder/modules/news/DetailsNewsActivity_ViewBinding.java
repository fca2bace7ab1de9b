/*
 * Assigns DetailsNewsActivity's seven view fields from views looked up by id under source, and
 * sets them back to null on unbind. findRequiredViewAsType throws when a view is missing or has
 * another type, and its message names the field. unbind works only once: it clears target before
 * the fields, so a second call fails the null check with IllegalStateException.
 */
package com.fenmevel.smartorder.modules.news;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevel.smartorder.R;

public class DetailsNewsActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; that null is what marks the binding as already cleared.
     */
    private DetailsNewsActivity target;

    public DetailsNewsActivity_ViewBinding(DetailsNewsActivity target, View source) {
        this.target = target;

        target.mDescTxv = Utils.findRequiredViewAsType(source, R.id.activity_detail_news_txv_desc, "field 'mDescTxv'", TextView.class);
        target.mDateTxv = Utils.findRequiredViewAsType(source, R.id.activity_detail_news_txv_date, "field 'mDateTxv'", TextView.class);
        target.mNoteTxv = Utils.findRequiredViewAsType(source, R.id.activity_details_txv_note, "field 'mNoteTxv'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.activity_details_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mLibelleTxv = Utils.findRequiredViewAsType(source, R.id.activity_detail_news_txv_libelle, "field 'mLibelleTxv'", TextView.class);
        target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.activity_detail_store_restaurant_txv_title_collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.backdrop, "field 'imageView'", ImageView.class);

    }

    @Override
    public void unbind() {
        DetailsNewsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind stop at the check above instead
        // of reaching the activity again.
        this.target = null;

        target.mDescTxv = null;
        target.mDateTxv = null;
        target.mNoteTxv = null;
        target.mToolbar = null;
        target.mLibelleTxv = null;
        target.collapsingToolbar = null;
        target.imageView = null;

    }
}
