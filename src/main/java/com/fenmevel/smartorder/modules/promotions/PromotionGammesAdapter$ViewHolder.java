/*
 * Holds the image, label and add-to-basket views of a promoted range row, without the price view
 * the articles holder has.
 */
package com.fenmevel.smartorder.modules.promotions;

import android.widget.ImageView;
import android.widget.TextView;

import com.fenmevel.smartorder.bases.BaseViewHolder;

public class PromotionGammesAdapter$ViewHolder extends BaseViewHolder {
    ImageView imgArticle;
    TextView txvLibelle;
    TextView btnAddPanier;

    protected PromotionGammesAdapter$ViewHolder() {
        super(null);
    }
}
