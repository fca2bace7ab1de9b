/*
 * Holds the chapter label text view and the expand arrow view for one FAQ chapter row;
 * ChapitreAdapter$ViewHolder_ViewBinding fills both fields.
 */
package com.fenmevel.smartorder.modules.faq;

import android.support.v7.widget.AppCompatImageView;
import android.widget.TextView;

import com.fenmevel.smartorder.bases.BaseViewHolder;

public class ChapitreAdapter$ViewHolder extends BaseViewHolder {

    TextView mChapitreLibelle;

    AppCompatImageView mChapitreExpandArrowDown;

    protected ChapitreAdapter$ViewHolder() {
        super(null);
    }
}
