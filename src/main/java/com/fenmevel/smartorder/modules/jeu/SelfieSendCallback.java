package com.fenmevel.smartorder.modules.jeu;

import android.os.Handler;
import android.widget.Toast;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.data.models.SelfieUserPointVente;
import com.fenmevel.smartorder.utils.AppLogger;

import app.repository.SelfieUserPointVenteRepository;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the server response to a selfie upload and stores the selfie state locally.
 */
class SelfieSendCallback implements Callback<ResponseBody> {
    final PointDeVenteGameActivity activity;
    final SelfieUserPointVente vente;
    final SelfieUserPointVenteRepository selfieRepository;

    SelfieSendCallback(PointDeVenteGameActivity activity, SelfieUserPointVente vente, SelfieUserPointVenteRepository selfieRepository) {
        this.activity = activity;
        this.vente = vente;
        this.selfieRepository = selfieRepository;
    }

    /**
     * The selfie is marked synchronised only inside the response.isSuccessful() branch. A non-null response
     * failing that check leaves the local record as it was, with its image still stored.
     */
    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response != null) {
            AppLogger.logInfo("PointDeVenteGameActivity sendSelfie response", response.message());
            if (response.isSuccessful()) {
                Toast.makeText(activity.activity, activity.getResources().getString(R.string.selfi_envoyee_avec_scces), Toast.LENGTH_LONG).show();
                vente.setImageBase64("");
                vente.setSynchroniser(true);
                selfieRepository.insertOrUpdate(vente);
            }
        } else {
            vente.setImageBase64("");
            selfieRepository.insertOrUpdate(vente);
        }
        // This runs on every response path, and only after the local record has been written.
        new Handler().postDelayed(new DismissDialogTask(this), 1000);
    }

    /**
     * On failure the image is cleared, but the synchronised flag is not touched here.
     */
    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // This logs the cause rather than t itself, and the cause is null when t was thrown
        // without one.
        AppLogger.logError("onFailure sendSelfie: ", t.getCause());
        vente.setImageBase64("");
        selfieRepository.insertOrUpdate(vente);
        new Handler().postDelayed(new DismissProgressTask(this), 1000);
    }
}
