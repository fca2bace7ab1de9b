/*
 * Looks up the three row views of a NewsAdapter$ViewHolder by id inside the given item view and
 * stores them in its fields, throwing if a view is missing or has the wrong type. unbind sets
 * those fields to null, and a second call throws IllegalStateException.
 */
package com.fenmevel.smartorder.modules.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevel.smartorder.R;

public class NewsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private NewsAdapter$ViewHolder target;

    public NewsAdapter$ViewHolder_ViewBinding(NewsAdapter$ViewHolder target, View view) {
        this.target = target;

        target.imgNews = Utils.findRequiredViewAsType(view, R.id.item_news_img, "field 'imgNews'", ImageView.class);
        target.txvTitleNews = Utils.findRequiredViewAsType(view, R.id.item_news_title, "field 'txvTitleNews'", TextView.class);
        target.txvDateNews = Utils.findRequiredViewAsType(view, R.id.item_news_date, "field 'txvDateNews'", TextView.class);

    }

    @Override
    public void unbind() {
        NewsAdapter$ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a repeated unbind fails at the check above rather than
        // touching the holder again.
        this.target = null;

        target.imgNews = null;
        target.txvTitleNews = null;
        target.txvDateNews = null;


    }
}
