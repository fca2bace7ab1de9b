/*
 * Retrofit callback for the request that sends the commandes. On a successful HTTP response it
 * shows a success toast, then saves each commande through one new CommandeRepository after
 * flagging it. An unsuccessful response or a transport failure leaves every commande as it was.
 * Both paths post a task that calls the activity's onSendFinished one second later, so the
 * activity hears back whichever way the call ends.
 */
package com.fenmevel.smartorder.modules.preCommandeReelles;

import android.os.Handler;
import android.widget.Toast;

import app.repository.CommandeRepository;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.data.models.Commande;
import com.fenmevel.smartorder.utils.AppLogger;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

/**
 * Handles the result of sending the commandes. It marks the sent commandes as synchronised only
 * when the response succeeded.
 */
class ExportStockCallback implements Callback<ResponseBody> {

    final PanierPrecommandeReelleActivity activity;
    /**
     * A raw list: onResponse casts every element to Commande, so any other element type throws
     * ClassCastException there.
     */
    final List commandes;

    ExportStockCallback(PanierPrecommandeReelleActivity activity, List commandes) {
        this.activity = activity;
        this.commandes = commandes;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response != null && response.isSuccessful()) {
            Toast.makeText(activity.context, activity.getResources().getString(R.string.msg_commande_envoye_succes), Toast.LENGTH_LONG).show();

            CommandeRepository repository = new CommandeRepository(activity.context);
            for (Object commande : commandes) {
                Commande mCommande = (Commande) commande;
                mCommande.setSynchronised(true);
                repository.save(mCommande);
            }
        }

        new Handler().postDelayed(new SuccessRefreshTask(this), 1000);
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        AppLogger.logError("wsCall exportStock: onFailure", t.getCause());
        new Handler().postDelayed(new FailureRefreshTask(this), 1000);
    }
}
