/*
 * RecyclerView adapter that shows each emplacement as a row with its delegation, gouvernorat,
 * name, creation date and a delete icon. The list and a language code are held as state and are
 * replaced together through updateItems, which triggers a full rebind. Binding chooses the date
 * style by language. It gives each row's delete icon a listener built from this adapter and that
 * row's emplacement.
 */
package com.fenmevel.smartorder.modules.gestionEmplacement;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.bases.BaseFragment;
import com.fenmevel.smartorder.bases.BaseViewHolder;
import com.fenmevel.smartorder.data.models.Emplacement;
import com.fenmevel.smartorder.utils.DateUtils;

import java.util.List;

public class EmplacementAdapter extends RecyclerView.Adapter<EmplacementAdapter.ViewHolder> {
    private Context context;
    private String language;
    BaseFragment fragment;
    private List<Emplacement> items;
    
    public EmplacementAdapter(List<Emplacement> list, Context context, BaseFragment fragment, String language) {
        this.items = list;
        this.context = context;
        this.fragment = fragment;
        this.language = language;
    }

    /**
     * A null list is ignored and the language is left unchanged as well; otherwise the given list
     * reference is stored, so later changes to that list show on the next bind.
     */
    public void updateItems(List<Emplacement> list, String language) {
        if (list != null) {
            this.items = list;
            this.language = language;
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_emplacement, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        List<Emplacement> list = this.items;
        // A null list counts as empty.
        if (list == null || list.isEmpty()) {
            return 0;
        }
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        Emplacement emplacement = this.items.get(i);
        // A null element leaves the recycled row showing whatever it was last bound to.
        if (emplacement != null) {
            viewHolder.getTxvDelegation().setText(emplacement.getLibelleDelegation());
            viewHolder.getTxvGouvernorat().setText(emplacement.getLibelleGouvernerat());
            String libelle = emplacement.getLibelle();
            // For "ar" the name gets a localized emplacement word appended and the date is shown
            // as an absolute formatted date; any other language gets a relative time-ago text.
            if (language.equals("ar")) {
                libelle = libelle + " " +  context.getResources().getString(R.string.activity_creer__txt_emplacement);
                viewHolder.getTxvDateCreation().setText(DateUtils.formatDateFromMillis(emplacement.getDateCreation()));
            } else {
                viewHolder.getTxvDateCreation().setText(DateUtils.getTimeAgo(this.context, emplacement.getDateCreation()));
            }
            viewHolder.getTxvLibelle().setText(libelle);
            // A new listener is set on every bind, so a recycled row never keeps a reference to
            // its previous emplacement.
            viewHolder.getImgDelete().setOnClickListener(new EmplacementItemClickListener(this , emplacement));
        }
    }
    
    /**
     * Row holder whose view fields are filled by ButterKnife.bind in the constructor;
     * onBindViewHolder reads them through the getters.
     */
    public class ViewHolder extends BaseViewHolder {
        ImageView imgDelete;
        TextView txvDateCreation;
        TextView txvDelegation;
        TextView txvGouvernorat;
        TextView txvLibelle;

        public ImageView getImgDelete() {
            return this.imgDelete;
        }

        public TextView getTxvDateCreation() {
            return this.txvDateCreation;
        }

        public TextView getTxvDelegation() {
            return this.txvDelegation;
        }

        public TextView getTxvGouvernorat() {
            return this.txvGouvernorat;
        }

        public TextView getTxvLibelle() {
            return this.txvLibelle;
        }

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, this.itemView);
        }

    }
}
