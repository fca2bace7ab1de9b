/*
 * RecyclerView adapter that shows one icon per category, with a separator line under each row
 * except the last. Rows are inflated from item_categorie and bound by ButterKnife in the
 * ViewHolder. Picasso loads the selected or unselected image URL, chosen by the category's checked
 * state. setCategories swaps the list and redraws every row; a null list is ignored and the
 * current one stays.
 */
package com.fenmevel.smartorder.modules.catalogueProduits;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.bases.BaseFragment;
import com.fenmevel.smartorder.bases.BaseViewHolder;
import com.fenmevel.smartorder.data.models.Categorie;
import com.fenmevel.smartorder.utils.StringUtils;

import java.util.List;

public class FamillesAdapter extends RecyclerView.Adapter<FamillesAdapter.ViewHolder> {

    BaseFragment listener;

    private Context context;
    private List<Categorie> categories;

    public FamillesAdapter(List<Categorie> categories, Context context, BaseFragment listener) {
        this.categories = categories;
        this.context = context;
        this.listener = listener;
    }

    public void setCategories(List<Categorie> categories) {
        if (categories != null) {
            this.categories = categories;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows, so onBindViewHolder is never called
        // against a null list.
        return (categories != null && !categories.isEmpty()) ? categories.size() : 0;
    }

    @Override
    public FamillesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_categorie, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FamillesAdapter.ViewHolder holder, int position) {
        // A null entry is allowed and is drawn as the all-products icon in the else branch.
        final Categorie categorie = categories.get(position);
        if (categorie != null) {
            // Because holders are reused, the visible branch is needed too; without it, a holder
            // that once showed the last row would keep its separator hidden.
            if (position == categories.size() - 1) {
                holder.getLineView().setVisibility(View.GONE);
            } else {
                holder.getLineView().setVisibility(View.VISIBLE);
            }
            // Checked categories show the selected URL, all others the unselected one.
            if (categorie.isChecked()){
                // When the URL is empty no load starts; any pending load is cancelled and the
                // ImageView is cleared.
                if (StringUtils.isNotEmpty(categorie.getSelected())) {
                    // RGB_565 decodes without alpha at two bytes per pixel, half the memory of
                    // ARGB_8888; the logo shows until the download completes.
                    Picasso.get().load(categorie.getSelected())
                            .config(Bitmap.Config.RGB_565)
                            .placeholder(R.drawable.ola_logo)
                            .into(holder.getImageView());
                } else {
                    Picasso.get().cancelRequest(holder.getImageView());
                    holder.getImageView().setImageDrawable(null);
                }
            }else{
                // Same rule as for the selected image: an empty URL cancels any pending load and
                // clears the ImageView.
                if (StringUtils.isNotEmpty(categorie.getUnSelected())) {
                    Picasso.get().load(categorie.getUnSelected())
                            .config(Bitmap.Config.RGB_565)
                            .placeholder(R.drawable.ola_logo)
                            .into(holder.getImageView());
                } else {
                    Picasso.get().cancelRequest(holder.getImageView());
                    holder.getImageView().setImageDrawable(null);
                }
            }

        } else {
            // Forces a 50 by 50 size on the image for a null entry; the non-null branch never
            // resets these layout params, so a reused holder keeps that size.
            holder.getImageView().getLayoutParams().width = 50;
            holder.getImageView().getLayoutParams().height = 50;
            holder.getImageView().setImageDrawable(context.getResources().getDrawable(R.drawable.ic_all_product));
        }
    }

    /**
     * Row holder whose three view fields are filled by ButterKnife.bind in the constructor; the
     * getters return those same views.
     */
    public class ViewHolder extends BaseViewHolder {

        ImageView imgCategorie;

        ConstraintLayout constContainer;

        View mLineFamille;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, this.itemView);
        }

        public ImageView getImageView() {
            return imgCategorie;
        }

        public View getLineView() {
            return mLineFamille;
        }
    }
}
