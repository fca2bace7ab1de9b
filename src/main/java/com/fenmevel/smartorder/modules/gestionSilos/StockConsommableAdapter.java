/*
 * Shows a silo's stock of consumables in a RecyclerView, one row per item with the article label
 * and the quantity followed by a caption string. Each bind hands the row's item and this adapter
 * to two click listeners. updateStockItems replaces the list and redraws every row.
 */
package com.fenmevel.smartorder.modules.gestionSilos;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.bases.BaseActivity;
import com.fenmevel.smartorder.bases.BaseViewHolder;
import com.fenmevel.smartorder.data.models.StockConsommableSilo;

import java.util.List;

public class StockConsommableAdapter extends RecyclerView.Adapter<StockConsommableAdapter.ViewHolder> {
    private List<StockConsommableSilo> stockItems;

     /**
      * Serves both as the Context for inflating rows and to resolve the quantity caption string.
      */
     BaseActivity context;



    public StockConsommableAdapter(List<StockConsommableSilo> stockconsommables, BaseActivity context) {
        this.stockItems = stockconsommables;
        this.context = context;

    }


    /**
     * Returns the adapter's own list, not a copy, so changes made through it appear only after a
     * notify call.
     */
    public List<StockConsommableSilo> getStockItems() {
        return stockItems;
    }

    /**
     * A null argument is ignored and the current rows stay.
     */
    public void updateStockItems(List<StockConsommableSilo> stockConsommables){
        if(stockConsommables != null) {
            this.stockItems = stockConsommables;
            this.notifyDataSetChanged();
        }
    }

    @Override
    public StockConsommableAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_stock_consommablde,parent,false) ;

        return new StockConsommableAdapter.ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if(stockItems == null || stockItems.isEmpty()){
            return 0 ;
        }

        else
            return stockItems.size() ;
    }


    @Override
    public void onBindViewHolder(StockConsommableAdapter.ViewHolder holder, int position) {
        StockConsommableSilo stock =stockItems.get(position) ;
        if(stock != null) {
            holder.getTxvLibelle().setText(stock.getLibelleArticle());
            // For example, quantity 12 is shown as "12 " followed by the caption string.
            holder.getTxvQteEnStock().setText(stock.getQuantiteStock() + " " + context.getString(R.string.page_detail_stock_quantite_actuelle));
            // setOnClickListener replaces any listener left from an earlier bind, so a recycled
            // row never acts on the previous item.
            holder.getImgDelete().setOnClickListener(new EditStockClickListener(this,stock));
            holder.getTxvQteEnStock().setOnClickListener(new DeleteStockClickListener(this,stock));
        }
    }

    public class ViewHolder extends BaseViewHolder {
        TextView txvQteEnStock ;

        TextView txvLibelle ;

        ImageView imgDelete ;

        public TextView getTxvQteEnStock() {
            return txvQteEnStock;
        }

        public TextView getTxvLibelle() {
            return txvLibelle;
        }

        public ImageView getImgDelete() {
            return imgDelete;
        }

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
