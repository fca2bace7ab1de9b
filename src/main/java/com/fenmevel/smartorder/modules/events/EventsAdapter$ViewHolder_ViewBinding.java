/*
 * Fills one event row's image, title and date views by id when EventsAdapter.ViewHolder calls
 * ButterKnife.bind in its constructor. unbind() clears them. Each lookup throws if the inflated
 * item_news row lacks the id or the view has another type.
 */
package com.fenmevel.smartorder.modules.events;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevel.smartorder.R;

public class EventsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private EventsAdapter.ViewHolder target;

    public EventsAdapter$ViewHolder_ViewBinding(EventsAdapter.ViewHolder target, View source) {
        this.target = target;

        target.imgNews = Utils.findRequiredViewAsType(source, R.id.item_news_img, "field 'imgNews'", ImageView.class);
        target.txvTitleNews = Utils.findRequiredViewAsType(source, R.id.item_news_title, "field 'txvTitleNews'", TextView.class);
        target.txvDateNews = Utils.findRequiredViewAsType(source, R.id.item_news_date, "field 'txvDateNews'", TextView.class);
    }

    @Override
    public void unbind() {
        EventsAdapter.ViewHolder target = this.target;
        // Only the first unbind() call gets past here, because it sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgNews = null;
        target.txvTitleNews = null;
        target.txvDateNews = null;
    }
}
