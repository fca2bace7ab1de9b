/*
 * Binds DetailsEventsActivity's texts, toolbar, collapsing toolbar and backdrop image to the views
 * of its layout by id when ButterKnife.bind(this) runs in onCreate. unbind() sets every one of
 * them back to null. Each lookup throws if its id is missing from the layout or the view has
 * another type.
 */
package com.fenmevel.smartorder.modules.events;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevel.smartorder.R;

public class DetailsEventsActivity_ViewBinding implements Unbinder {
    private DetailsEventsActivity target;

    public DetailsEventsActivity_ViewBinding(DetailsEventsActivity target, View source) {
        this.target = target;

        target.mDescTxv = Utils.findRequiredViewAsType(source, R.id.activity_detail_news_txv_desc, "field 'mDescTxv'", TextView.class);
        target.mDateTxv = Utils.findRequiredViewAsType(source, R.id.activity_detail_news_txv_date, "field 'mDateTxv'", TextView.class);
        target.mNoteTxv = Utils.findRequiredViewAsType(source, R.id.activity_details_txv_note, "field 'mNoteTxv'", TextView.class);
        // showEventDetails and setupToolbar read this toolbar; setupToolbar skips its work if it
        // is null.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.activity_details_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mLibelleTxv = Utils.findRequiredViewAsType(source, R.id.activity_detail_news_txv_libelle, "field 'mLibelleTxv'", TextView.class);
        target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.activity_detail_store_restaurant_txv_title_collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
        // Picasso loads the event photo into this view.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.backdrop, "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        DetailsEventsActivity target = this.target;
        // A second unbind() call on the same binding throws here, because target was set to null
        // by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, and any later call to showEventDetails
        // would fail on them.
        target.mDescTxv = null;
        target.mDateTxv = null;
        target.mNoteTxv = null;
        target.mToolbar = null;
        target.mLibelleTxv = null;
        target.collapsingToolbar = null;
        target.imageView = null;
    }
}
