/*
 * Shows the list of events in a RecyclerView, one item_news row each, with a title, a date range
 * and a photo. The fragment passes in the list and the language, and later swaps both through
 * updateData, which redraws every row. onBindViewHolder chooses the title field by language and
 * loads the photo with Picasso. A recycled row with no photo has any pending load cancelled and
 * its image cleared.
 */
package com.fenmevel.smartorder.modules.events;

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
import com.fenmevel.smartorder.data.models.Events;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.DateUtils;
import com.fenmevel.smartorder.utils.StringUtils;

import java.util.List;

public class EventsAdapter extends RecyclerView.Adapter<EventsAdapter.ViewHolder> {

    /**
     * Package-private so EventItemClickListener can fetch the clicked row's event from exactly the
     * list on screen.
     */
    List<Events> events;
    private Activity activity;
    /**
     * Compared with "ar" in onBindViewHolder, so it has to be non-null there.
     */
    private String language;

    public class ViewHolder extends BaseViewHolder {

        ImageView imgNews;

        TextView txvTitleNews;

        TextView txvDateNews;

        public ViewHolder(View itemView) {
            super(itemView);
            // Calls EventsAdapter$ViewHolder_ViewBinding, which fills the three view fields below.
            ButterKnife.bind(this, this.itemView);
        }

        public ImageView getImgNews() {
            return imgNews;
        }

        public TextView getTxvDateNews() {
            return txvDateNews;
        }

        public TextView getTxvTitleNews() {
            return txvTitleNews;
        }
    }

    public EventsAdapter(List<Events> events, Activity context,String language) {
        this.events = events;
        this.activity = context;
        this.language=language;
    }

    public void updateData(List<Events> newEvents,String language) {
        // A null list is ignored; the old list and language are kept and nothing is redrawn.
        if (newEvents != null) {
            this.events = newEvents;
            this.language=language;
            notifyDataSetChanged();
        }
    }

    @Override
    public EventsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_news, parent, false);
        return new EventsAdapter.ViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be set before any data is loaded.
        if (events == null || events.isEmpty())
        {
            return 0;
        } else
            return events.size();
    }

    @Override
    public void onBindViewHolder(EventsAdapter.ViewHolder holder, int position) {

        Events event  = events.get(position);
        if (event  != null) {
            long timestampDebut;
            long timestampFin;
            // language equal to "ar" shows getLibelleArb(); any other value shows getLibelle().
            if (language.equals("ar")) {
                holder.getTxvTitleNews().setText(event.getLibelleArb());
            } else {
                holder.getTxvTitleNews().setText(event.getLibelle());
            }

            try{
                 timestampDebut=Long.parseLong(event.getDateDebut());
                 timestampFin=Long.parseLong(event.getDateFin());
                 // Both dates must parse. For example, a start "1000" with an end "x" throws on
                 // the second parse, and the whole date text becomes empty.
                 holder.getTxvDateNews().setText(""+DateUtils.formatTimestampDateTime(timestampDebut)+" - "+DateUtils.formatTimestampDateTime(timestampFin));
            }catch (Exception e){
                holder.getTxvDateNews().setText("");
            }

            AppLogger.logInfo("news_photo_to_be_load = ", event.getPhoto());

            // Only a non-empty photo is loaded; Picasso rejects an empty path.
            if (StringUtils.isNotEmpty(event.getPhoto())) {
                RequestCreator imageRequest= Picasso.get().load(event.getPhoto());
                // RGB_565 stores 2 bytes per pixel instead of 4 and has no alpha, which halves the
                // memory used by each row's bitmap.
                imageRequest.config(Bitmap.Config.RGB_565);
                imageRequest.placeholder(R.drawable.ola_bg1);
                imageRequest.into(holder.getImgNews());
            } else {
                // Rows are recycled, so this stops an earlier row's pending load from landing in
                // this row and removes the image it was showing.
                Picasso.get().cancelRequest(holder.getImgNews());
                holder.getImgNews().setImageDrawable(null);
            }
        }
    }
}
