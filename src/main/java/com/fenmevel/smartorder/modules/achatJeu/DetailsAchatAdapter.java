/*
 * Feeds a RecyclerView with the LigneAchatJeu lines of one achat. Each row shows
 * getLibelleArticle, getPrixUnitaireHT with a TND suffix, a qte_label caption with the quantity,
 * and a thumbnail loaded through Picasso. The adapter holds the given list reference itself, and
 * updateItems swaps that reference and redraws every row.
 */
package com.fenmevel.smartorder.modules.achatJeu;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.bases.BaseViewHolder;
import com.fenmevel.smartorder.data.models.LigneAchatJeu;
import com.fenmevel.smartorder.utils.StringUtils;

import java.util.List;

public class DetailsAchatAdapter extends RecyclerView.Adapter<DetailsAchatAdapter.ViewHolder> {

  private List<LigneAchatJeu> items;

  private Activity activity;
  private String language;

  public DetailsAchatAdapter(List<LigneAchatJeu> items, Activity activity, String language) {
    super();
    this.items = items;
    this.activity = activity;
    this.language = language;
  }

  /**
   * A null list is ignored, keeping both the old items and the old language.
   */
  public void updateItems(List<LigneAchatJeu> items, String language) {
    if (items != null) {
      this.items = items;
      this.language = language;
      notifyDataSetChanged();
    }
  }

  @Override
  public DetailsAchatAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    View v = LayoutInflater.from(activity).inflate(R.layout.item_details_commande, parent, false);

    ViewHolder vh = new ViewHolder(v);
    return vh;
  }

  @Override
  public int getItemCount() {
    // A null or empty list yields zero rows, so no position is bound.
    if (items != null && !items.isEmpty()) return items.size();
    return 0;
  }

  @Override
  public void onBindViewHolder(DetailsAchatAdapter.ViewHolder holder, int position) {
    // A null entry skips every update below, so a recycled row keeps what its previous use set.
    LigneAchatJeu item = items.get(position);

    if (item != null) {

      holder.getLibelle().setText(item.getLibelleArticle());

      // The view returned by getQte shows the getPrixUnitaireHT value, and the quantity goes to
      // the forme value view: price 12.5 and quantity 3 show "12.5 TND" there and "3" next to the
      // qte_label caption followed by " : ".
      holder.getQte().setText(item.getPrixUnitaireHT() + " TND");
      holder
          .getFormeLabel()
          .setText(
              activity.getApplicationContext().getResources().getString(R.string.qte_label)
                  + " : ");
      holder.getFormeValue().setText(item.getQuantite() + "");

      // With no photo, any pending Picasso load for this recycled image view is cancelled and the
      // image cleared, so a late download cannot show another line's picture in this row.
      if (StringUtils.isNotEmpty(item.getPhoto())) {
        // loading of the thumbnail using Picasso library
        RequestCreator requestCreator = Picasso.get().load(item.getPhoto());
        // RGB_565 uses two bytes per pixel instead of four and has no alpha.
        requestCreator.config(Bitmap.Config.RGB_565);
        requestCreator.placeholder(R.drawable.ola_logo);
        requestCreator.into(holder.getImage());
      } else {
        Picasso.get().cancelRequest(holder.getImage());
        holder.getImage().setImageDrawable(null);
      }
    }
  }

  public class ViewHolder extends BaseViewHolder {
    TextView txvLibelle;

    TextView txvQte;

    ImageView imgLigneCommande;

    TextView txvConditionnement;

    TextView txvForme;

    TextView txvFormeValeur;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    public ImageView getImage() {
      return this.imgLigneCommande;
    }

    public TextView getFormeLabel() {
      return this.txvForme;
    }

    public TextView getFormeValue() {
      return this.txvFormeValeur;
    }

    public TextView getLibelle() {
      return this.txvLibelle;
    }

    public TextView getQte() {
      return this.txvQte;
    }
  }
}
