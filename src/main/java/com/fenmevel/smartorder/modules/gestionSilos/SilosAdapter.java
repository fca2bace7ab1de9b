/*
 * Feeds a RecyclerView with one row per silo, showing its name, capacity, stock and an icon for
 * how full it is. Rows are inflated from the silo item layout and bound through a holder that
 * ButterKnife fills. updateData swaps in a new list. The icon comes from stock divided by
 * capacity, rounded to two decimals and matched against the bands 0.40, 0.65 and 0.90.
 */
package com.fenmevel.smartorder.modules.gestionSilos;

import android.content.Context;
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
import com.fenmevel.smartorder.data.models.Silo;
import com.fenmevel.smartorder.utils.AppLogger;

import app.repository.BatimentRepository;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.List;

public class SilosAdapter extends RecyclerView.Adapter<SilosAdapter.ViewHolder> {

    private List<Silo> silos ;

    private Context context;

    /**
     * The language code; "ar" adds a suffix after each silo's name. It must be non-null, because
     * the bind calls equals on it.
     */
    private String language;

    BaseFragment base;

    BatimentRepository storage;

    public SilosAdapter(List<Silo> silos,Context context,BaseFragment b,String language) {
        this.silos = silos;
        this.context = context;
        this.base = b;
        this.language = language;
        storage = new BatimentRepository(context);

    }

    /**
     * A null list is ignored, which keeps both the previous list and the previous language.
     * Otherwise the whole list is redrawn.
     */
    public void updateData(List<Silo> siloList,String lg){
        if(siloList != null) {
            this.silos=siloList;
            this.language = lg;
            this.notifyDataSetChanged();
        }
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View view = LayoutInflater.from(context).inflate(R.layout.item_silo,parent,false) ;

        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {

        // A null list counts as empty, so the adapter can be built before any data arrives.
        if(silos == null || silos.isEmpty()){
            return 0 ;
        }

        else
            return silos.size() ;


    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        Silo silo =silos.get(position) ;

        if(silo != null) {

            String libelle = silo.getLibelle();

            // For "ar", the name is followed by a space and the activity_silo_libelle string.
            if(language.equals("ar"))
                libelle =   libelle + " " + context.getResources().getString(R.string.activity_silo_libelle);

            holder.getTxvLibelle().setText(libelle );

            holder.getTxvCapaciteMax().setText(silo.getCapacite() + " ");

            holder.getTxvEnStock().setText(silo.getQuantiteStock() + " ");

            holder.getTxvBatiment().setVisibility(View.GONE);

            // The ratio stays 0 when capacity or stock is null or capacity is zero, and that value
            // later selects the empty icon. Otherwise it is rounded half up to two places; for
            // example, stock 899 over capacity 1000 gives 0.899, which rounds to 0.90.
            BigDecimal quotient = new BigDecimal(BigInteger.ZERO);
            if (silo.getCapacite() != null && silo.getQuantiteStock() != null && silo.getCapacite().compareTo(new BigDecimal(0)) != 0)
                quotient = silo.getQuantiteStock().divide(silo.getCapacite(), 2, RoundingMode.HALF_UP);

            AppLogger.logInfo("SilosAdapter_quotient= ", quotient);

            AppLogger.logInfo("SilosAdapter_quotient comparison= ",quotient.compareTo(new BigDecimal(0.4).setScale(2,RoundingMode.HALF_DOWN)));


            // Fill-level icon chosen from the stock / capacity ratio
            if (quotient.compareTo(new BigDecimal(0).setScale(2,RoundingMode.HALF_DOWN)) > 0 && quotient.compareTo(new BigDecimal(0.4).setScale(2,RoundingMode.HALF_DOWN)) < 0) {
                holder.getImgEtat().setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_item_silo_stock_un_quart));
            } else if (quotient.compareTo(new BigDecimal(0.4).setScale(2,RoundingMode.HALF_DOWN)) >= 0 && quotient.compareTo(new BigDecimal(0.65).setScale(2,RoundingMode.HALF_DOWN)) < 0) {
                holder.getImgEtat().setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_item_silo_stock_deux_quart));
            } else if (quotient.compareTo(new BigDecimal(0.65).setScale(2,RoundingMode.HALF_DOWN)) >= 0 && quotient.compareTo(new BigDecimal(0.90).setScale(2,RoundingMode.HALF_DOWN)) < 0) {
                holder.getImgEtat().setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_item_silo_stock_trois_quart));
            } else if (quotient.compareTo(new BigDecimal(0.90).setScale(2,RoundingMode.HALF_DOWN)) >= 0 && quotient.compareTo(new BigDecimal(0.90).setScale(2,RoundingMode.HALF_DOWN)) <= 1) {
                holder.getImgEtat().setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_item_silo_stock_full));
            } else if (quotient.compareTo(new BigDecimal(0).setScale(2,RoundingMode.HALF_DOWN)) == 0) {
                holder.getImgEtat().setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_item_silo_empty));
            } else {
                holder.getImgEtat().setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_item_silo_empty));
            }
        }
    }

    /**
     * Holds one row's views. ButterKnife.bind in the constructor fills the fields, so they are set
     * before onBindViewHolder calls the getters.
     */
    public class ViewHolder extends  BaseViewHolder {

        TextView txvCapaciteMax ;


        TextView txvEnStock ;

        TextView txvProduit ;

        TextView txvLibelle ;

        ImageView imgEtat ;

        TextView txvBatiment ;


        public TextView getTxvBatiment() {
            return txvBatiment;
        }


        public TextView getTxvCapaciteMax() {
            return txvCapaciteMax;
        }

        public TextView getTxvEnStock() {
            return txvEnStock;
        }

        public TextView getTxvLibelle() {
            return txvLibelle;
        }


        public ImageView getImgEtat() {
            return imgEtat;
        }

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }

    }
}
