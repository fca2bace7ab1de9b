/*
 * Holds the image, title and date views of one news row; NewsAdapter$ViewHolder_ViewBinding
 * assigns these fields.
 */
package com.fenmevel.smartorder.modules.news;

import android.widget.ImageView;
import android.widget.TextView;

import com.fenmevel.smartorder.bases.BaseViewHolder;

public class NewsAdapter$ViewHolder extends BaseViewHolder {
    ImageView imgNews;
    TextView txvTitleNews;
    TextView txvDateNews;
    protected NewsAdapter$ViewHolder() {
        super(null);
    }
}
