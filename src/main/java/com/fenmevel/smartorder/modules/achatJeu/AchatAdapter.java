/*
 * A RecyclerView adapter for the game-purchase list (AchatJeu), which inflates R.layout.item_achat
 * for each row. Each row shows the purchase id as its title, the formatted purchase date, and an
 * amount. The amount is visible only when the total is positive. AchatJeuFragment creates the
 * adapter and later swaps in fresh data through updateItems.
 */
package com.fenmevel.smartorder.modules.achatJeu;

import android.app.Activity;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.bases.BaseViewHolder;
import com.fenmevel.smartorder.data.models.AchatJeu;
import com.fenmevel.smartorder.utils.DateUtils;

import java.math.BigDecimal;
import java.util.List;

public class AchatAdapter extends RecyclerView.Adapter<AchatAdapter.ViewHolder> {

    private List<AchatJeu> items;
    private Activity activity;
    private String language;

    public AchatAdapter(List<AchatJeu> items, Activity activity, String language) {
        this.items = items;
        this.activity = activity;
        this.language = language;
    }

    /**
     * A null list is ignored and the current items and language are kept. A non-null list replaces
     * both and redraws every row.
     */
    public void updateItems(List<AchatJeu> list, String language) {
        if (list != null) {
            this.items = list;
            this.language = language;
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity).inflate(R.layout.item_achat, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never reached with a null list.
        return items != null && !items.isEmpty() ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AchatJeu achat = items.get(position);
        // A null entry leaves the recycled views showing whatever they held before.
        if (achat != null) {

            // Appending "" turns the numeric id into the row's text.
            holder.libelleAchat.setText(achat.getId() + "");
            holder.date.setText(DateUtils.formatTimestampDateTime(achat.getDateAchat()));

            // compareTo returns 1 only when the total is strictly above zero; for example, 0 and
            // -5 both take the else branch and hide the amount.
            if (achat.getMontantTotal().compareTo(new BigDecimal(0)) == 1) {
                // The text shown is the HT amount with " TND" appended, even though visibility
                // depends on the total.
                String strMontant = achat.getMontantHT() + " TND";
                holder.montant.setText(strMontant);
                holder.montant.setVisibility(View.VISIBLE);
            } else {
                // GONE is set explicitly, so a recycled row that showed an amount does not keep
                // it.
                holder.montant.setVisibility(View.GONE);
            }
        }
    }

    /**
     * ViewHolder fields are package-visible so that AchatAdapter$ViewHolder_ViewBinding can assign
     * them.
     */
    public class ViewHolder extends BaseViewHolder {

        TextView libelleAchat;

        AppCompatTextView montant;

        AppCompatTextView date;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
