/*
 * Shows a player ranking in a RecyclerView, where each row gets the player's first and last name,
 * a score with at most one decimal and a rank label. The list passed to the constructor or to
 * setJoueurs is shown as given. Rows are inflated from item_classement and their views are bound
 * through ButterKnife.
 */
package com.fenmevel.smartorder.modules.soldeJeu;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.bases.BaseViewHolder;
import com.fenmevel.smartorder.data.models.ClassementJoueurs;

import java.text.DecimalFormat;
import java.util.List;

public class ClassementAdapter extends RecyclerView.Adapter<ClassementAdapter.ViewHolder> {

    private Context context;
    private List<ClassementJoueurs> joueurs;
    /**
     * The pattern ###.# gives at most one fraction digit, so 12.34 shows as 12.3 and 7.0 shows as
     * 7.
     */
    private DecimalFormat scoreFormat = new DecimalFormat("###.#");

    public ClassementAdapter(List<ClassementJoueurs> joueurs, Context context) {
        this.joueurs = joueurs;
        this.context = context;
    }

    public void setJoueurs(List<ClassementJoueurs> joueurs) {
        // A null list is ignored and the current one is kept.
        if (joueurs != null) {
            this.joueurs = joueurs;
            notifyDataSetChanged();
        }
    }

    public class ViewHolder extends BaseViewHolder {

        TextView libelleJoueur;
        View lineLottie;
        TextView lottieStarImg;
        TextView scoreJoueur;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }

        public TextView getLibelleJoueur() {
            return this.libelleJoueur;
        }

        public View getLineLottie() {
            return this.lineLottie;
        }

        public TextView getLottieStarImg() {
            return this.lottieStarImg;
        }

        public TextView getScoreJoueur() {
            return this.scoreJoueur;
        }
    }

    public long getItemId(int i) {
        return (long) i;
    }

    /**
     * Each position is its own view type, so RecyclerView reuses a holder only for the same
     * position index.
     */
    public int getItemViewType(int i) {
        return i;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        ClassementJoueurs classementJoueurs = this.joueurs.get(i);
        // The last row hides its separator line but keeps its space.
        if (i == this.joueurs.size() - 1) {
            viewHolder.getLineLottie().setVisibility(View.INVISIBLE);
        }
        // A null entry leaves the row's texts as they were.
        if (classementJoueurs != null) {
            viewHolder.getLibelleJoueur().setText(classementJoueurs.getPrenom() + " " + classementJoueurs.getNom());
            viewHolder.getScoreJoueur().setText("" + this.scoreFormat.format(classementJoueurs.getScoreAtteint()));
            // Integer addition runs before string concatenation, so position 0 shows "1. " as its
            // rank.
            viewHolder.getLottieStarImg().setText(i + 1 + ". ");
        }
    }

    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_classement, viewGroup, false));
    }

    public int getItemCount() {
        return this.joueurs.size();
    }
}
