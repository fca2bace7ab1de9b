/*
 * Completes one complaint upload. On success it blanks the five stored image payloads, flags the
 * complaint as synchronised, saves it and asks the service to send the next created complaint, so
 * uploads run one after another. An unsuccessful response ends the chain, while a transport
 * failure schedules a RetryRunnable one second later.
 */
package com.fenmevel.smartorder.services;

import android.os.Handler;

import app.repository.ReclamationConsommateurRepository;

import com.fenmevel.smartorder.data.models.ReclamationConsommateur;
import com.fenmevel.smartorder.utils.AppLogger;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for sending a created complaint; on success clears its images,
 * marks it as synchronised and sends the next one.
 */
class ReclamationSendCallback implements Callback<ResponseBody> {

    final SynchDataService service;
    final ReclamationConsommateur consommateur;

    ReclamationSendCallback(SynchDataService service, ReclamationConsommateur consommateur) {
        this.service = service;
        this.consommateur = consommateur;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response != null) {
            AppLogger.logInfo(SynchDataService.TAG + "sendCreated_reclamation_response", response);
            if (response.isSuccessful()) {
                ReclamationConsommateurRepository dao = new ReclamationConsommateurRepository(service.context);
                // The images are cleared before saving, so the stored record no longer carries
                // them once the server has them.
                consommateur.setImageBase64("");
                consommateur.setImageBase642("");
                consommateur.setImageBase643("");
                consommateur.setImageBase644("");
                consommateur.setImageBase645("");
                consommateur.setSynchronized(true);
                dao.insertOrUpdate(consommateur);
                // This is called after the save, so the stored record is already updated when the
                // next send begins.
                service.sendCreatedReclamation();
                AppLogger.logInfo(SynchDataService.TAG + "sendCreated_reclamation_success");
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        AppLogger.logError("onFailure_sendCreatedSilo: ", t.getCause());
        // new Handler() binds to the looper of the thread running this callback.
        final Handler handler = new Handler();
        handler.postDelayed(new RetryRunnable(this), 1000);
    }
}
