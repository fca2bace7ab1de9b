/*
 * RecyclerView adapter for the forecast pre-orders of a cycle. Each row shows the category label,
 * the formatted order date, the quantity followed by the tonne unit text, and a category image. At
 * bind time the category is looked up by id in CategorieRepository. When found, it supplies the
 * Arabic label for the "ar" language code and the image path loaded with Picasso; otherwise the
 * placeholder image stays.
 */
package com.fenmevel.smartorder.modules.precommande;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.repository.ArticleRepository;
import app.repository.CategorieRepository;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.bases.BaseViewHolder;
import com.fenmevel.smartorder.data.models.Categorie;
import com.fenmevel.smartorder.data.models.PreCommandePrevisionelle;
import com.fenmevel.smartorder.utils.DateUtils;
import com.fenmevel.smartorder.utils.StringUtils;

import java.util.List;

public class PreCommandesDetailsAdapter
    extends RecyclerView.Adapter<PreCommandesDetailsAdapter.ViewHolder> {

  CategorieRepository categorieRepository;
  ArticleRepository itemRepository;
  private List<PreCommandePrevisionelle> items;
  private Activity context;
  private String langCode;
  private boolean editable;

  public PreCommandesDetailsAdapter(List<PreCommandePrevisionelle> items,
                                    Activity context,
                                    String langCode,
                                    boolean refreshable) {
    this.items = items;
    this.context = context;
    this.langCode = langCode;

    // Both repositories are created once per adapter from the activity context, so each bind only
    // runs a lookup.
    categorieRepository = new CategorieRepository(context);
    itemRepository = new ArticleRepository(context);

    this.editable = refreshable;
  }

  /**
   * The language code is replaced together with the list, so a language change reaches the row
   * labels only through this call.
   */
  public void updateData(List<PreCommandePrevisionelle> items, String langCode) {
    //if non null -> refresh view
    if (items != null) {
      this.items = items;
      this.langCode = langCode;
      notifyDataSetChanged();
    }
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view =
        LayoutInflater.from(context).inflate(R.layout.item_details_precommande, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public int getItemCount() {
    // A null list counts as zero rows instead of throwing.
    return (items != null && !items.isEmpty()) ? items.size() : 0;
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int pos) {
    PreCommandePrevisionelle item = items.get(pos);

    if (item != null) {

      // The label comes from the pre-order first, so the row still has one when no category is
      // found or the language is not Arabic.
      holder.getLibelleView().setText(item.getLibelleCategorie());
      holder.getDateView()
          .setText(DateUtils.formatTimestampDateTime(item.getDateCommande()));
      // The quantity is joined to the tonne resource string with one space, for example 12
      // followed by a space and that text.
      holder.getQteView().setText(item.getQuantite() + " " + context.getString(R.string.tonne));

      Categorie categorie = categorieRepository.findById(Long.valueOf(item.getIdCategorie()));

      // Cancelling any pending load for this ImageView keeps a slow request for the row's previous
      // item from landing in the recycled row. The placeholder then replaces the old bitmap.
      Picasso.get().cancelRequest(holder.getImage());
      holder.getImage().setImageResource(R.drawable.smart_order_placeholder);

      if (categorie != null) {
        // Only the exact code "ar" switches to the Arabic label; langCode must be non-null, since
        // equals is called on it.
        if (langCode.equals("ar")) {
          holder.getLibelleView().setText(categorie.getLibelleArb());
        }

        // Without an image path no load starts, so the ImageView keeps the placeholder set above.
        if (StringUtils.isNotEmpty(categorie.getUnSelected())) {

          RequestCreator creator = Picasso.get().load(categorie.getUnSelected());
          // RGB_565 stores two bytes per pixel instead of four, halving bitmap memory but dropping
          // transparency.
          creator.config(Bitmap.Config.RGB_565);
          creator.placeholder(R.drawable.smart_order_placeholder);
          creator.into(holder.getImage());
        }
      }
    }
  }

  /**
   * Class Holder
   */
  public class ViewHolder extends BaseViewHolder {

    ImageView imgPrecommande;
    TextView txvDate;
    TextView txvLibelle;
    TextView txvQte;

    public ViewHolder(View itemView) {
      super(itemView);

      // ButterKnife fills the four view fields through
      // PreCommandesDetailsAdapter$ViewHolder_ViewBinding.
      ButterKnife.bind(this, itemView);
    }

    public ImageView getImage() {
      return imgPrecommande;
    }

    public TextView getDateView() {
      return txvDate;
    }

    public TextView getLibelleView() {
      return txvLibelle;
    }

    public TextView getQteView() {
      return txvQte;
    }
  }
}
