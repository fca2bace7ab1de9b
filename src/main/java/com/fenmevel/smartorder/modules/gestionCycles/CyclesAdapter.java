/*
 * Shows production cycles in a RecyclerView, with one item_cycle row per CycleProduction. The
 * owner passes the list and the display language to the constructor and replaces both through
 * updateCycles, which rebinds every row. Each bind styles the row as running or not running from
 * the current time. It then fills in the labels, dates, weight and sex split, and attaches a
 * listener to the delete icon, built from this adapter and the row's cycle.
 */
package com.fenmevel.smartorder.modules.gestionCycles;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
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
import com.fenmevel.smartorder.data.models.CycleProduction;
import com.fenmevel.smartorder.utils.DateUtils;

import java.math.BigDecimal;
import java.util.List;

public class CyclesAdapter extends RecyclerView.Adapter<CyclesAdapter.ViewHolder> {

    private Context context;
    /**
     * This list may be null. getItemCount treats a null list like an empty one, so a row is never
     * bound when there is no list.
     */
    private List<CycleProduction> cycles;
    BaseFragment fragment;
    /**
     * Compared with "ar" to decide whether a translated suffix is appended to the cycle and
     * building labels. It must not be null when a row is bound.
     */
    private String language;

    /**
     * Exposes the row's views through getters. ButterKnife.bind in the constructor fills the
     * fields through CyclesAdapter$ViewHolder_ViewBinding.
     */
    public class ViewHolder extends BaseViewHolder {

        TextView txvDateDebut;
        TextView txvDateFin;
        TextView txvBatiment;
        TextView txvLibelle;
        TextView txvEstDemarre;
        TextView txvFemaleNbr;
        TextView txvMaleNbr;
        TextView txvPoidsTotal;
        TextView txvNbreTotalUsager;
        ConstraintLayout cnstSexInfo;
        ConstraintLayout cnstContainer;
        ImageView imgDate;
        ImageView imgCycle;
        ImageView imgDeleteCycle;


        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public ConstraintLayout getContainer() {
            return cnstContainer;
        }

        public ConstraintLayout getSexInfo() {
            return cnstSexInfo;
        }

        public ImageView getCycleImage() {
            return imgCycle;
        }

        public ImageView getDateImage() {
            return imgDate;
        }

        public ImageView getDeleteImage() {
            return imgDeleteCycle;
        }

        public TextView getBatimentText() {
            return txvBatiment;
        }

        public TextView getDateDebutText() {
            return txvDateDebut;
        }

        public TextView getDateFinText() {
            return txvDateFin;
        }

        public TextView getStartedText() {
            return txvEstDemarre;
        }

        public TextView getFemaleNbrText() {
            return txvFemaleNbr;
        }

        public TextView getLibelleText() {
            return txvLibelle;
        }

        public TextView getMaleNbrText() {
            return txvMaleNbr;
        }

        public TextView getTotalUsagerText() {
            return txvNbreTotalUsager;
        }

        public TextView getPoidsTotalText() {
            return txvPoidsTotal;
        }

    }

    public CyclesAdapter(List<CycleProduction> cycles, Context context, BaseFragment fragment, String language) {
        this.cycles = cycles;
        this.context = context;
        this.fragment = fragment;
        this.language = language;
    }

    /**
     * A null list is ignored, and the previous cycles and the previous language are kept.
     * Otherwise the adapter uses the given list reference itself and every row is rebound.
     */
    public void updateCycles(List<CycleProduction> cyclesList, String language) {
        if (cyclesList != null) {
            this.cycles = cyclesList;
            this.language = language;
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cycle, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        if (cycles != null && !cycles.isEmpty()) {
            return cycles.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int i) {

        // Holders are reused, so each of the two branches below sets every property that the other
        // branch changes. Leaving one out would carry a previous row's color, icon or visibility
        // into this row.
        final CycleProduction currentItem = cycles.get(i);

        if (currentItem != null) {
            long now = System.currentTimeMillis();
            // A cycle counts as running only when the current time falls strictly between its
            // start and its end. An end of 0 makes the second test fail, so the cycle is shown as
            // not running, with its delete icon visible. For example, start 1000, end 0 and now
            // 5000 give the grey style.
            if (now > currentItem.getDateDebut() && now < currentItem.getDateFin()) {
                holder.getDeleteImage().setVisibility(View.GONE);
                holder.getStartedText().setVisibility(View.VISIBLE);
                holder.getDateDebutText().setTextColor(ContextCompat.getColor(context, R.color.green_sna_color));
                holder.getDateFinText().setTextColor(ContextCompat.getColor(context, R.color.green_sna_color));
                holder.getLibelleText().setTextColor(ContextCompat.getColor(context, R.color.green_sna_color));
                holder.getCycleImage().setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_cycle));
                holder.getDateImage().setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_date_to));
                holder.getContainer().setBackgroundColor(ContextCompat.getColor(context, R.color.white_color));
            } else {
                holder.getDeleteImage().setVisibility(View.VISIBLE);
                holder.getStartedText().setVisibility(View.GONE);
                holder.getDateDebutText().setTextColor(ContextCompat.getColor(context, R.color.black_color));
                holder.getDateFinText().setTextColor(ContextCompat.getColor(context, R.color.black_color));
                holder.getLibelleText().setTextColor(ContextCompat.getColor(context, R.color.black_color));
                holder.getCycleImage().setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_cycle_disabled));
                holder.getDateImage().setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_date_to_disabled));
                holder.getContainer().setBackgroundColor(ContextCompat.getColor(context, R.color.non_clickable_bacground_color));
            }

            String libelle = currentItem.getLibelle();
            // For Arabic, the label is followed by a space and the translated word for cycle taken
            // from the resources.
            if (language.equals("ar")) {
                libelle = libelle + " " + context.getResources().getString(R.string.activity_creer__txt_cycle);
            }
            holder.getLibelleText().setText(libelle);
            holder.getTotalUsagerText().setText("" + currentItem.getNombreUsager());

            // A cycle without a linked building gets an empty text, which clears whatever a reused
            // holder showed before.
            if (currentItem.getBatiment() != null) {
                String batiment = currentItem.getBatiment().getLibelle();
                if (language.equals("ar")) {
                    batiment = batiment + " " + context.getResources().getString(R.string.activity_maj_silo_batiment);
                }
                holder.getBatimentText().setText(batiment);
            } else {
                holder.getBatimentText().setText("");
            }

            holder.getDateDebutText().setText(DateUtils.formatDateFromMillis(currentItem.getDateDebut()));
            // An end date of 0 or less is shown as the not-yet-indicated text instead of a
            // formatted date.
            if (currentItem.getDateFin() > 0) {
                holder.getDateFinText().setText(DateUtils.formatDateFromMillis(currentItem.getDateFin()));
            } else {
                holder.getDateFinText().setText(context.getResources().getString(R.string.non_encore_indique));
            }

            // A weight is printed only when it is strictly positive, followed directly by the kg
            // label. A weight of zero or less shows the not-yet-indicated text.
            if (currentItem.getPoidsTotal().compareTo(new BigDecimal(0)) > 0) {
                holder.getPoidsTotalText().setText(currentItem.getPoidsTotal() + context.getString(R.string.label_kg));
            } else {
                holder.getPoidsTotalText().setText(context.getResources().getString(R.string.non_encore_indique));
            }

            // The sex breakdown is shown only for mixed cycles and hidden for the others, so a
            // reused row is reset as well.
            if (currentItem.isMixte()) {

                holder.getSexInfo().setVisibility(View.VISIBLE);

                // In percentage mode the stored value is the male share, and the female share is
                // its complement. For example, a stored percentage of 40 shows 60 % female and 40
                // % male. Otherwise the two stored counts are shown as they are.
                if (currentItem.isPourcentage()) {
                    holder.getFemaleNbrText().setText(new BigDecimal(100).subtract(currentItem.getPourcentage()) + " %");
                    holder.getMaleNbrText().setText(currentItem.getPourcentage() + " %");
                } else {
                    holder.getFemaleNbrText().setText("" + currentItem.getNombreUsagerFemelle());
                    holder.getMaleNbrText().setText("" + currentItem.getNombreUsagerMale());
                }
            } else {
                holder.getSexInfo().setVisibility(View.GONE);
            }
            // A new listener is created on every bind, so the icon always refers to the cycle now
            // shown in this row and not the one it showed before reuse.
            holder.getDeleteImage().setOnClickListener(new CycleItemClickListener(this, currentItem));
        }
    }
}
