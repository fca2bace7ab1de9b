/*
 * Renders stored ReclamationConsommateur records as rows of item_reclamation_consommateur. Each
 * bind fills the message, the reason label and the formatted date, then the clientMode flag picks
 * the status display. In client mode the numeric state 0–4 chooses a status text, color and face
 * icon, while consumer mode shows a fixed sent icon, a non-clickable background and a sent or
 * pending text taken from the synchronized flag. List, language and mode are replaced together
 * through updateData, which redraws every row; ReclamationFragment passes its authenticated flag
 * as clientMode.
 */
package com.fenmevel.smartorder.modules.reclamation;

import android.app.Activity;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import app.repository.MotifsReclamationRepository;

import com.airbnb.lottie.LottieAnimationView;
import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.bases.BaseViewHolder;
import com.fenmevel.smartorder.data.models.MotifsReclamation;
import com.fenmevel.smartorder.data.models.ReclamationConsommateur;
import com.fenmevel.smartorder.utils.DateUtils;

import java.util.List;

public class ReclamationConsommateurAdapter extends RecyclerView.Adapter<ReclamationConsommateurAdapter.ViewHolder>
{
    /**
     * Null only if the constructor was given null; updateData keeps the old list rather than
     * storing null.
     */
    private List<ReclamationConsommateur> reclamations;
    private Activity activity;
    /**
     * Compared with "ar" to pick the Arabic reason label; any other value selects the default
     * label.
     */
    private String language;
    private boolean clientMode; // true = client mode, false = consumer mode

    public ReclamationConsommateurAdapter(List<ReclamationConsommateur> reclamations, Activity activity, String language, boolean clientMode)
    {
        this.reclamations = reclamations;
        this.activity = activity;
        this.language = language;
        this.clientMode = clientMode;
    }

    /**
     * A null list makes the whole call a no-op, so language and mode also stay as they were; e.g.
     * updateData(null, "ar", true) keeps the old language and mode. Otherwise all three are
     * replaced and notifyDataSetChanged rebinds every visible row.
     */
    public void updateData(List<ReclamationConsommateur> reclamations, String language, boolean clientMode)
    {
        if (reclamations != null)
        {
            this.reclamations = reclamations;
            this.language = language;
            this.clientMode = clientMode;
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while leaving the RecyclerView to attach it itself.
        final View v = LayoutInflater.from(activity).inflate(R.layout.item_reclamation_consommateur, parent, false);

        final ViewHolder mViewHolder = new ViewHolder(v);

        return mViewHolder;
    }

    @Override
    public int getItemCount()
    {
        // Null and empty lists both report 0 rows, so no row is bound for them.
        return reclamations != null && !reclamations.isEmpty() ? reclamations.size() : 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position)
    {
        if (reclamations != null)
        {
            // Client mode does not touch the container background; only the consumer branch below
            // sets it.
            if(clientMode)
            {
                holder.getTxvMsg().setText(reclamations.get(position).getMessage());
                // Each bind constructs a MotifsReclamationRepository to resolve the reason by id;
                // if none is found, the reason view keeps what the recycled holder last showed.
                MotifsReclamation motifReclamation = new MotifsReclamationRepository(activity).findById(reclamations.get(position).getIdNatureReclamation());
                if (motifReclamation != null)
                {
                    if (language.equals("ar"))
                    {
                        holder.getTxvMotif().setText(motifReclamation.getLibelleArb());
                    }
                    else
                    {
                        holder.getTxvMotif().setText(motifReclamation.getLibelle());
                    }
                }
                try
                {
                    // getDateReclamation() returns a boxed number; if it is null, longValue throws
                    // and the catch hides the date view instead of aborting the bind.
                    holder.getTxvDate().setText(DateUtils.formatTimestampDateTime(reclamations.get(position).getDateReclamation().longValue()));
                    holder.getTxvDate().setVisibility(View.VISIBLE);
                }
                catch (Exception e)
                {
                    holder.getTxvDate().setVisibility(View.GONE);
                    System.out.println("Error " + e.getMessage());
                }
                // Each known state sets the status text, its color and the face icon together,
                // hides the Lottie view and shows the icon; e.g. state 2 gives traitement_reclam
                // colored smiley_traiter with ic_worried.
                switch (reclamations.get(position).getEtatReclamation())
                {
                    case 0: // new
                        holder.getTxvEtat().setText(R.string.nouvelle_reclam);
                        holder.getTxvEtat().setTextColor(ContextCompat.getColor(activity, R.color.smiley_angry));
                        holder.getImgvReact().setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_angry));
                        holder.getLottieResponse().setVisibility(View.GONE);
                        holder.getImgvReact().setVisibility(View.VISIBLE);
                        break;
                    case 1: // in progress
                        holder.getTxvEtat().setText(R.string.encours_reclam);
                        holder.getTxvEtat().setTextColor(ContextCompat.getColor(activity, R.color.smiley_waiting));
                        holder.getImgvReact().setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_confused));
                        holder.getLottieResponse().setVisibility(View.GONE);
                        holder.getImgvReact().setVisibility(View.VISIBLE);
                        break;
                    case 2: // processed
                        holder.getTxvEtat().setText(R.string.traitement_reclam);
                        holder.getTxvEtat().setTextColor(ContextCompat.getColor(activity, R.color.smiley_traiter));
                        holder.getImgvReact().setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_worried));
                        holder.getLottieResponse().setVisibility(View.GONE);
                        holder.getImgvReact().setVisibility(View.VISIBLE);
                        break;
                    case 3: // response satisfied
                        holder.getTxvEtat().setText(R.string.traitement_satisfait_reclam);
                        holder.getTxvEtat().setTextColor(ContextCompat.getColor(activity, R.color.smiley_satisfied));
                        holder.getImgvReact().setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_happy));
                        holder.getLottieResponse().setVisibility(View.GONE);
                        holder.getImgvReact().setVisibility(View.VISIBLE);
                        break;
                    case 4: // response unsatisfied
                        holder.getTxvEtat().setText(R.string.traitement_non_satisfait_reclam);
                        holder.getTxvEtat().setTextColor(ContextCompat.getColor(activity, R.color.smiley_unsatisfied));
                        holder.getImgvReact().setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_unhappy));
                        holder.getLottieResponse().setVisibility(View.GONE);
                        holder.getImgvReact().setVisibility(View.VISIBLE);
                        break;
                    default:
                        // Any other code only hides the icon, leaving the status text, its color
                        // and the Lottie view as the holder last showed them.
                        holder.getImgvReact().setVisibility(View.GONE);
                }
            }
            else
            {
                // Message, reason and date are filled exactly as in the client branch; only the
                // status area and background differ.
                holder.getTxvMsg().setText(reclamations.get(position).getMessage());
                MotifsReclamation motifReclamation = new MotifsReclamationRepository(activity).findById(reclamations.get(position).getIdNatureReclamation());
                if (motifReclamation != null)
                {
                    if (language.equals("ar"))
                    {
                        holder.getTxvMotif().setText(motifReclamation.getLibelleArb());
                    }
                    else
                    {
                        holder.getTxvMotif().setText(motifReclamation.getLibelle());
                    }
                }
                try
                {
                    holder.getTxvDate().setText(DateUtils.formatTimestampDateTime(reclamations.get(position).getDateReclamation().longValue()));
                    holder.getTxvDate().setVisibility(View.VISIBLE);
                }
                catch (Exception e)
                {
                    holder.getTxvDate().setVisibility(View.GONE);
                    System.out.println("Error " + e.getMessage());
                }
                // Always show as sent icon for consumer mode
                holder.getLottieResponse().setVisibility(View.GONE);
                holder.getImgvReact().setVisibility(View.VISIBLE);
                // The icon is ic_sent whatever the sync state; only the status text below varies
                // between envoyee and en_attente.
                holder.getImgvReact().setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_sent));
                // Background for non-clickable items
                holder.getConstContainer().setBackgroundColor(ContextCompat.getColor(activity, R.color.non_clickable_bacground_color));
                
                // Set status text based on synchronization
                if (reclamations.get(position).isSynchronized())
                {
                    holder.getTxvEtat().setText(R.string.envoyee);
                }
                else
                {
                    holder.getTxvEtat().setText(R.string.en_attente);
                }
            }
        }
    }

    /**
     * Its view fields are assigned by ButterKnife.bind through
     * ReclamationConsommateurAdapter$ViewHolder_ViewBinding, and onBindViewHolder reads them
     * through the getters below.
     */
    public class ViewHolder extends BaseViewHolder
    {
        TextView mTxvMsg;
        FrameLayout mFrameColor;
        TextView mTxvEtat;
        TextView mTxvMotif;
        ImageView mImgvReact;
        TextView mTxvDate;
        LottieAnimationView mLottieAnimationResponse;
        ConstraintLayout mConstConyainer;
        public ViewHolder(View v)
        {
            super(v);
            // The fields stay null until this bind returns, and it throws if any of the eight
            // required ids is missing from item_reclamation_consommateur.
            ButterKnife.bind(this, itemView);
        }

        public ConstraintLayout getConstContainer()
        {
            return mConstConyainer;
        }

        public ImageView getImgvReact()
        {
            return mImgvReact;
        }

        public LottieAnimationView getLottieResponse()
        {
            return mLottieAnimationResponse;
        }

        public TextView getTxvDate()
        {
            return mTxvDate;
        }

        public TextView getTxvEtat()
        {
            return mTxvEtat;
        }

        public TextView getTxvMotif()
        {
            return mTxvMotif;
        }

        public TextView getTxvMsg()
        {
            return mTxvMsg;
        }
    }
}
