/*
 * Records the outcome of a selfie upload batch. A successful response clears each image and marks
 * it synchronised, while a null response or a transport failure clears the images without marking
 * them. An unsuccessful non-null response leaves the selfies untouched. Each changed selfie is
 * written back with insertOrUpdate.
 */
package com.fenmevel.smartorder.services;

import app.repository.SelfieUserPointVenteRepository;

import com.fenmevel.smartorder.data.models.SelfieUserPointVente;
import com.fenmevel.smartorder.utils.AppLogger;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

/**
 * Callback for sending selfie images; the stored image data is cleared in every case.
 */
class SelfieSendCallback implements Callback<ResponseBody> {

    final SynchDataService service;
    final List<SelfieUserPointVente> selfies;
    final SelfieUserPointVenteRepository dao;

    SelfieSendCallback(SynchDataService service, List<SelfieUserPointVente> selfies, SelfieUserPointVenteRepository dao) {
        this.service = service;
        this.selfies = selfies;
        this.dao = dao;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response != null) {
            AppLogger.logInfo(SynchDataService.TAG + "sendSelfie response", response.message());
            if (response.isSuccessful()) {
                for (SelfieUserPointVente selfieVente : selfies) {
                    selfieVente.setImageBase64("");
                    // Only this path sets the synchronised flag, so selfies cleared on the other
                    // paths stay unsynchronised.
                    selfieVente.setSynchroniser(true);
                    dao.insertOrUpdate(selfieVente);
                }
            }
        } else {
            // This is reached only for a null response; the image data is dropped even though the
            // upload was not confirmed.
            for (SelfieUserPointVente selfieVente : selfies) {
                selfieVente.setImageBase64("");
                dao.insertOrUpdate(selfieVente);
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        AppLogger.logError("onFailure sendSelfie: ", t.getCause());
        for (SelfieUserPointVente selfieVente : selfies) {
            selfieVente.setImageBase64("");
            dao.insertOrUpdate(selfieVente);
        }
    }
}
