/*
 * Shows a list of LignePanier cart lines in a RecyclerView, one inflated item_panier row per line.
 * onBindViewHolder fills a row with the label, quantity, bonus points and image. It also attaches
 * click listeners built from this adapter and the bound line: increment and decrement on the
 * quantity controls, and edit on the delete container. setItems replaces the list, language code
 * and image mode, then asks for every row to be redrawn. Images are loaded with Picasso from one
 * of two fields of the line, chosen by showImages.
 */
package com.fenmevel.smartorder.modules.jeu;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.bases.BaseActivity;
import com.fenmevel.smartorder.bases.BaseViewHolder;
import com.fenmevel.smartorder.data.models.LignePanier;
import com.fenmevel.smartorder.utils.StringUtils;

import app.repository.LignePanierRepository;

import java.util.List;

public class PanierJeuAdapter extends RecyclerView.Adapter<PanierJeuAdapter.ViewHolder> {

    private List<LignePanier> items;
    private Context context;
    private String languageCode;
    double total = 0;
    LignePanierRepository lignePanierRepository;
    String tag = "T";
    BaseActivity listener;
    /**
     * When true, rows load the line's unselected image; when false, they load its photo.
     */
    private boolean showImages;

    public PanierJeuAdapter(List<LignePanier> items, Context context, BaseActivity listener, String languageCode, boolean showImages) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        this.languageCode = languageCode;
        lignePanierRepository = new LignePanierRepository(context);
        this.showImages=showImages;
    }

    /**
     * A null list is ignored, so the previous list, language code and image mode all stay in
     * place.
     */
    public void setItems(List<LignePanier> items,String languageCode,boolean showImages){
        if (items != null ){
            this.items = items;
            this.languageCode=languageCode;
            notifyDataSetChanged();
            this.showImages=showImages;
        }
    }

    @Override
    public PanierJeuAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_panier, parent, false);
        return new PanierJeuAdapter.ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null or empty list both give zero rows, so onBindViewHolder is never called with a
        // null list.
        return (items != null && !items.isEmpty()) ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(PanierJeuAdapter.ViewHolder holder, final int position) {
        // The position comes from the RecyclerView and stays below getItemCount, so it is a valid
        // index into items.
        LignePanier item = items.get(position);
        if (item != null) {
            // languageCode must not be null here. The code "ar" selects the Arabic label, and any
            // other code selects the default label.
            if (languageCode.equals("ar")) {
                holder.getTxvArticlePanier().setText(item.getLibelleArb());
            } else {
                holder.getTxvArticlePanier().setText(item.getLibelle());
            }
            // Appending "" turns the quantity into its text form, for example 3 becomes "3".
            holder.getEdtQte().setText(item.getQuantite() + "");
            // Listeners are set again on every bind, so a recycled row acts on the line now shown
            // and not on the one it showed before.
            setQuantityListeners(holder.getTxvAdd(), holder.getTxvMinus(), holder.getEdtQte(), item);
            // The bonus is followed by the label_pts text, for example a bonus of 20 shows as 20
            // followed by that label.
            holder.getTxvBonus().setText(item.getBonus() + context.getString(R.string.label_pts));
            holder.getConstDelete().setOnClickListener(new EditLigneClickListener(this,item));

            // An image is requested only when the checked string is non-empty. Otherwise any
            // pending load is cancelled and the ImageView is cleared.
            if (showImages) {
                if (StringUtils.isNotEmpty(item.getUnSelected())) {
                    RequestCreator requestCreator = Picasso.get().load(item.getUnSelected());
                    // RGB_565 stores 2 bytes per pixel instead of 4 and has no alpha channel,
                    // which halves the bitmap memory.
                    requestCreator.config(Bitmap.Config.RGB_565);
                    // The placeholder drawable stays in the ImageView until the download finishes.
                    requestCreator.placeholder(R.drawable.smart_order_placeholder);
                    requestCreator.into(holder.getImgArticlePanier());
                } else {
                    // Cancelling stops a load started for an earlier line in this recycled row, so
                    // it cannot fill the view after it is cleared.
                    Picasso.get().cancelRequest(holder.getImgArticlePanier());
                    holder.getImgArticlePanier().setImageDrawable(null);
                }
            } else {
                if (StringUtils.isNotEmpty(item.getPhoto())) {
                    RequestCreator requestCreator = Picasso.get().load(item.getPhoto());
                    requestCreator.config(Bitmap.Config.RGB_565);
                    requestCreator.placeholder(R.drawable.smart_order_placeholder);
                    requestCreator.into(holder.getImgArticlePanier());
                } else {
                    Picasso.get().cancelRequest(holder.getImgArticlePanier());
                    holder.getImgArticlePanier().setImageDrawable(null);
                }
            }
        }
    }


    /**
     * Each listener gets the adapter, the quantity field and the line, so a click can update both
     * the shown quantity and the line itself.
     */
    private void setQuantityListeners(TextView txvIncrement, TextView txvDecrement, EditText edtQuantity, LignePanier ligne) {
        txvIncrement.setOnClickListener(new IncrementLigneQuantityListener(this,edtQuantity,ligne));
        txvDecrement.setOnClickListener(new DecrementLigneQuantityListener(this,edtQuantity,ligne));
    }

    ///HOLDER

    public class ViewHolder extends BaseViewHolder {
        /**
         * ButterKnife fills each annotated field with the view whose id is given, through the
         * generated binding class.
         */
        @BindView(R.id.item_panier_img)
        ImageView imgArticlePanier;
        @BindView(R.id.item_panier_libelle)
        TextView txvArticlePanier;
        @BindView(R.id.item_panier_montant_ttc)
        TextView txvMontantTTC;
        @BindView(R.id.item_panier_total_bonus)
        TextView txvBonus;
        @BindView(R.id.incrementor_txv_add)
        TextView txvAdd;
        @BindView(R.id.incrementor_txv_minus)
        TextView txvMinus;
        @BindView(R.id.incrementor_edt_value)
        EditText edtQte;
            @BindView(R.id.item_panier_const_delete_container)
        ConstraintLayout constDelete;

        /**
         * Binding happens once, when the row is inflated. Later binds reuse these fields, and the
         * returned Unbinder is not kept.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public ImageView getImgArticlePanier() {
            return imgArticlePanier;
        }

        public TextView getTxvArticlePanier() {
            return txvArticlePanier;
        }

        public TextView getTxvBonus() {
            return txvBonus;
        }

        public TextView getTxvAdd() {
            return txvAdd;
        }

        public TextView getTxvMinus() {
            return txvMinus;
        }

        public EditText getEdtQte() {
            return edtQte;
        }

        public ConstraintLayout getConstDelete() {
            return constDelete;
        }
    }
}
