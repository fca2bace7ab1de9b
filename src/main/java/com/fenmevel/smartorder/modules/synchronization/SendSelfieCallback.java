/*
 * Handles the answer to a selfie upload by clearing the base64 image of every selfie in the list
 * and writing it back through insertOrUpdate. Only a successful reply also sets the synchroniser
 * flag. A null response or a network failure clears the image without setting the flag. A non-null
 * error reply writes nothing.
 */
package com.fenmevel.smartorder.modules.synchronization;

import app.repository.SelfieUserPointVenteRepository;

import com.fenmevel.smartorder.data.models.SelfieUserPointVente;
import com.fenmevel.smartorder.utils.AppLogger;

import okhttp3.ResponseBody;

import java.util.List;

class SendSelfieCallback implements retrofit2.Callback<ResponseBody> {
    final ExportDataActivity activity;
    /**
     * A raw List expected to hold SelfieUserPointVente items; it is cast in each loop.
     */
    final List selfies;
    final SelfieUserPointVenteRepository selfieRepository;

    SendSelfieCallback(final ExportDataActivity activity, final List selfies, final SelfieUserPointVenteRepository selfieRepository) {
        this.activity = activity;
        this.selfies = selfies;
        this.selfieRepository = selfieRepository;
    }

    @Override
    public void onResponse(final retrofit2.Call<ResponseBody> call,
                  final retrofit2.Response<ResponseBody> response) {
        // message() is logged whenever a response arrives, before isSuccessful() is checked.
        if (response != null) {
            AppLogger.logInfo(" ExportDataActivity:  sendSelfie response", response.message());
            if (response.isSuccessful()) {
                for (final SelfieUserPointVente selfie : (List<SelfieUserPointVente>) selfies) {
                    // The image data is emptied in the same write that marks the selfie as
                    // synchronised.
                    selfie.setImageBase64("");
                    selfie.setSynchroniser(true);
                    selfieRepository.insertOrUpdate(selfie);
                }
            }
        } else {
            // With no response, the image is still emptied, but synchroniser stays as it was.
            for (final SelfieUserPointVente selfie : (List<SelfieUserPointVente>) selfies) {
                selfie.setImageBase64("");
                selfieRepository.insertOrUpdate(selfie);
            }
        }
    }

    @Override
    public void onFailure(retrofit2.Call<ResponseBody> call, Throwable throwable) {
        AppLogger.logError("onFailure sendSelfie: ", throwable.getCause());
        for (final SelfieUserPointVente selfie : (List<SelfieUserPointVente>) selfies) {
            selfie.setImageBase64("");
            selfieRepository.insertOrUpdate(selfie);
        }
    }
}
