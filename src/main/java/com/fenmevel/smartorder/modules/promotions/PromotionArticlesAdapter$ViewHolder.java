/*
 * Holds the four views of a promoted article row: image, label, add-to-basket text and price.
 */
package com.fenmevel.smartorder.modules.promotions;

import android.widget.ImageView;
import android.widget.TextView;

import com.fenmevel.smartorder.bases.BaseViewHolder;

public class PromotionArticlesAdapter$ViewHolder extends BaseViewHolder {
    /**
     * Package-private so the matching _ViewBinding class can assign these fields.
     */
    ImageView imgArticle;
    TextView txvLibelle;
    TextView btnAddPanier;
    TextView txvPrix;

    /* CONSTRUCTOR */
    protected PromotionArticlesAdapter$ViewHolder() {
        super(null);
    }

}
