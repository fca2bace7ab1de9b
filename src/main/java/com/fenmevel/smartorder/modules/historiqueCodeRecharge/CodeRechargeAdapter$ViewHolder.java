/*
 * A BaseViewHolder with a label TextView and an image view, which
 * CodeRechargeAdapter$ViewHolder_ViewBinding assigns and clears.
 */
package com.fenmevel.smartorder.modules.historiqueCodeRecharge;

import android.support.v7.widget.AppCompatImageView;
import android.widget.TextView;

import com.fenmevel.smartorder.bases.BaseViewHolder;

public class CodeRechargeAdapter$ViewHolder extends BaseViewHolder {
    TextView mLibelle;

    AppCompatImageView mImage;

    protected CodeRechargeAdapter$ViewHolder() {
        super(null);
    }
}
