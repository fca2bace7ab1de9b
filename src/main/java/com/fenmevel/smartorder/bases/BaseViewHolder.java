package com.fenmevel.smartorder.bases;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Base view holder used by the recyclerview adapters, binds its views with ButterKnife.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    /**
     * @param view referencing current binded view
     */
    public BaseViewHolder(View view) {
        super(view);



        // This runs inside the base constructor. It happens before any subclass constructor body
        // and before subclass field initializers, which could then overwrite what is set here.
        ButterKnife.bind(this, view);

    }
}
