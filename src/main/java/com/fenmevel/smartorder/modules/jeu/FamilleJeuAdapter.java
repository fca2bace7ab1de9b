/*
 * Adapts the family list for the horizontal category strip. A null entry is drawn as a fixed 'all
 * products' icon of 50 by 50 pixels. Every other entry loads a remote image with Picasso, using
 * its selected or unselected URL according to its checked flag, and hides its divider line when it
 * is the last item. setItems swaps the list and redraws every row.
 */
package com.fenmevel.smartorder.modules.jeu;

import android.app.Activity;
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
import com.squareup.picasso.RequestCreator;
import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.bases.BaseViewHolder;
import com.fenmevel.smartorder.data.models.Categorie;
import com.fenmevel.smartorder.utils.StringUtils;

import java.util.List;

public class FamilleJeuAdapter extends RecyclerView.Adapter<FamilleJeuAdapter.ViewHolder> {


    /**
     * May be the caller's own list; calling setItems with that same object only forces a redraw.
     */
    private List<Categorie> items;
    private Context context;
    Activity activity;


    public FamilleJeuAdapter(List<Categorie> items, Context context, Activity activity) {
        this.items = items;
        this.context = context;
        this.activity = activity;
    }

    public void setItems(List<Categorie> items) {

        // A null list is ignored, so the previous items stay displayed.
        if (items != null) {

            this.items = items;
            notifyDataSetChanged();

        }
    }

    @Override
    public int getItemCount() {

        if (items != null && !items.isEmpty()) {
            return items.size();
        }
        return 0;

    }


    @Override
    public FamilleJeuAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View view = LayoutInflater.from(context).inflate(R.layout.item_categorie, parent, false);
        return new FamilleJeuAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // Entries may be null; a null entry is the 'all' slot and takes the else branch.
        Categorie categorie = items.get(position);

        if (categorie != null) {

            if (position == items.size() - 1) {
                holder.getLineFamille().setVisibility(View.GONE);
            }

            // The checked state picks which remote image to load; an empty URL cancels any
            // pending load and clears the image view.
            if (categorie.isChecked()) {

                if (StringUtils.isNotEmpty(categorie.getSelected())) {
                    RequestCreator request = Picasso.get().load(categorie.getSelected());
                    // RGB_565 stores two bytes per pixel and no alpha, half the memory of
                    // ARGB_8888; the logo appears if the load fails.
                    request.config(Bitmap.Config.RGB_565);
                    request.error(R.drawable.ola_logo);
                    request.into(holder.getImgCategorie());
                } else {
                    Picasso.get().cancelRequest(holder.getImgCategorie());
                    holder.getImgCategorie().setImageDrawable(null);
                }

            } else {

                if (StringUtils.isNotEmpty(categorie.getUnSelected())) {
                    RequestCreator request = Picasso.get().load(categorie.getUnSelected());
                    request.config(Bitmap.Config.RGB_565);
                    request.error(R.drawable.ola_logo);
                    request.into(holder.getImgCategorie());
                } else {
                    Picasso.get().cancelRequest(holder.getImgCategorie());
                    holder.getImgCategorie().setImageDrawable(null);
                }

            }

        } else {
            // These sizes are in pixels, not dp, so the icon's on-screen size varies with screen
            // density.
            holder.getImgCategorie().getLayoutParams().width = 50;
            holder.getImgCategorie().getLayoutParams().height = 50;
            holder.getImgCategorie().setImageDrawable(context.getResources().getDrawable(R.drawable.ic_all_product));

        }
    }

    public class ViewHolder extends BaseViewHolder {

        ConstraintLayout constContainer;
        ImageView imgCategorie;
        View mLineFamille;

        public ViewHolder(View view) {
            super(view);
            // Fills the three fields through FamilleJeuAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);

        }

        public ImageView getImgCategorie() {
            return imgCategorie;
        }

        public View getLineFamille() {
            return mLineFamille;
        }


    }
}
