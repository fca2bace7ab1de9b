/*
 * RecyclerView adapter that lists real pre-orders, one row per PreCommandeReelle, inflated from
 * the notification item layout. Each row shows the formatted order date and either an order button
 * or a done mark. The holder looks up its three views once. Tapping the button hands the row's
 * pre-order to the fragment given as listener, through PreCommandeClickListener.
 */
package com.fenmevel.smartorder.modules.preCommandeReelles;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.bases.BaseFragment;
import com.fenmevel.smartorder.bases.BaseViewHolder;
import com.fenmevel.smartorder.data.models.PreCommandeReelle;
import com.fenmevel.smartorder.utils.DateUtils;

import java.util.List;

public class MesPreCommandesReelleAdapter extends RecyclerView.Adapter<MesPreCommandesReelleAdapter.ItemViewHolder> {

    /**
     * PreCommandeClickListener reads this field and casts it to MesPreCommandesReelleFragment, so
     * any other BaseFragment makes the button click throw ClassCastException.
     */
    BaseFragment listener;
    private List<PreCommandeReelle> items;
    private Activity context;

    public MesPreCommandesReelleAdapter(List<PreCommandeReelle> items,
                                        Activity context,
                                        BaseFragment listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    public void setItems(List<PreCommandeReelle> items) {
        //if non null -> refresh view
        if (items != null) {
            this.items = items;
            notifyDataSetChanged();
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_notification, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return (items != null && !items.isEmpty()) ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int pos) {
        PreCommandeReelle item = items.get(pos);

        if (item != null) {
            // getDateCommande returns a string that must hold a long value; Long.parseLong throws
            // NumberFormatException for anything else.
            holder.getDateText().setText(DateUtils.formatTimestampDateTime(Long.parseLong(item.getDateCommande())));

            // Both branches set both visibilities because holders are recycled: a row reused from
            // a done item must get its button back, and the reverse.
            if (item.isDone()) {
                holder.getCommanderButton().setVisibility(View.GONE);
                holder.getDoneImage().setVisibility(View.VISIBLE);
            } else {
                holder.getCommanderButton().setVisibility(View.VISIBLE);
                holder.getDoneImage().setVisibility(View.GONE);

                // Each bind sets a new listener over the one left by the row's previous item, so
                // the click opens the pre-order currently bound. Done rows keep their old
                // listener, but their button is gone and cannot be tapped.
                holder.getCommanderButton().setOnClickListener(new PreCommandeClickListener(this, item));
            }
        }
    }

    /**
     * Class Holder
     */
    public class ItemViewHolder extends BaseViewHolder {
        TextView dateText;
        Button commanderButton;
        ImageView doneImage;

        public ItemViewHolder(View itemView) {
            super(itemView);

            dateText = (TextView) itemView.findViewById(R.id.item_notification_txv_date);
            commanderButton = (Button) itemView.findViewById(R.id.item_notification_btn_commander);
            doneImage = (ImageView) itemView.findViewById(R.id.item_notification_img_done);
        }

        public Button getCommanderButton() {
            return commanderButton;
        }

        public ImageView getDoneImage() {
            return doneImage;
        }

        public TextView getDateText() {
            return dateText;
        }
    }
}
