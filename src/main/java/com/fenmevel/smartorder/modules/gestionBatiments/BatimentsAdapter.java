/*
 * Feeds a list of batiments into a RecyclerView, one item_batiment row each, showing name,
 * creation date, surface and emplacement. Rows are filled in onBindViewHolder, which looks up the
 * emplacement name in the local repository on every bind and adapts labels and date format to the
 * locale. The owning fragment swaps in new data through updateBatiments, and each row's delete
 * icon hands its batiment back to that fragment for confirmation.
 */
package com.fenmevel.smartorder.modules.gestionBatiments;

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
import com.fenmevel.smartorder.data.models.Batiment;
import com.fenmevel.smartorder.data.models.Emplacement;
import com.fenmevel.smartorder.utils.DateUtils;

import app.repository.EmplacementRepository;

import java.util.List;

public class BatimentsAdapter extends RecyclerView.Adapter<BatimentsAdapter.ViewHolder> {

    /**
     * Package-visible so BatimentClickListener can reach the screen that shows the delete dialog.
     */
    BaseFragment fragment;
    private List<Batiment> batiments = null;
    private Context context;
    private String locale;
    EmplacementRepository emplacementDao;

    public BatimentsAdapter(List<Batiment> batiments, Context context, BaseFragment fragment, String locale) {
        this.batiments = batiments;
        this.context = context;
        this.fragment = fragment;
        this.locale = locale;
        emplacementDao = new EmplacementRepository(context);
    }

    /**
     * A null list is ignored entirely, so both the old items and the old locale stay in place;
     * otherwise the whole list is redrawn.
     */
    public void updateBatiments(List<Batiment> batiments, String locale) {
        if (batiments != null) {
            this.batiments = batiments;
            this.locale = locale;
            notifyDataSetChanged();
        }
    }

    @Override
    public BatimentsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.item_batiment, parent, false);
        return new BatimentsAdapter.ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both report zero rows.
        return (batiments != null && !batiments.isEmpty()) ? batiments.size() : 0;
    }

    @Override
    public void onBindViewHolder(BatimentsAdapter.ViewHolder holder, int position) {
        Batiment batiment = batiments.get(position);
        String item, emplacement;
        if (batiment != null) {
            item = batiment.getLibelle();
            // With locale "ar" the name gets a translated suffix and the date is shown as an
            // absolute date; any other locale shows a relative age instead.
            if (this.locale.equals("ar")) {
                item = batiment.getLibelle() + " " + context.getResources().getString(R.string.activity_maj_silo_batiment);
                holder.getTxvDateCreation().setText(DateUtils.formatDateFromMillis(batiment.getDateCreation()));
            } else {
                holder.getTxvDateCreation().setText(DateUtils.getTimeAgo(context, batiment.getDateCreation()));
            }
            holder.getTxvLibelle().setText(item);
            // The surface is concatenated with the square-metre unit string, so a surface of 120
            // shows as 120 followed by that unit.
            holder.getTxvSuperficie().setText(batiment.getSuperficie() + context.getResources().getString(R.string.metre_carre));
            if (batiment.getIdEmplacement() != null) {
                // The id is turned into a String key; if no emplacement matches, the text view is
                // left untouched.
                Emplacement emplacementModel = emplacementDao.findById(batiment.getIdEmplacement() + "");
                if (emplacementModel != null) {
                    emplacement = emplacementModel.getLibelle();
                    if (this.locale.equals("ar")) {
                        emplacement = emplacementModel.getLibelle() + " " + context.getResources().getString(R.string.activity_creer__txt_emplacement);
                    }
                    holder.getTxvEmplacement().setText(emplacement);
                }
            } else {
                holder.getTxvEmplacement().setText("---");
            }
            // A new listener is set on every bind, so a recycled row always deletes the batiment
            // it currently shows.
            holder.getImgDelete().setOnClickListener(new BatimentClickListener(this, batiment));
        }
    }

    public class ViewHolder extends BaseViewHolder {
        //region views
        TextView txvDateCreation;
        TextView txvSuperficie;
        TextView txvLibelle;
        ImageView imgDelete;
        TextView txvEmplacement;
        //endregion

        //region constructor
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        //endregion

        public ImageView getImgDelete() {
            return imgDelete;
        }

        public TextView getTxvDateCreation() {
            return txvDateCreation;
        }

        public TextView getTxvEmplacement() {
            return txvEmplacement;
        }

        public TextView getTxvLibelle() {
            return txvLibelle;
        }

        public TextView getTxvSuperficie() {
            return txvSuperficie;
        }

    }
}
