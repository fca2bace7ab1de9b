package com.fenmevel.smartorder.modules.synchronization;

import app.repository.SelfieUserPointVenteRepository;

import com.fenmevel.smartorder.data.models.SelfieUserPointVente;
import com.fenmevel.smartorder.utils.AppLogger;

import e.S;

import java.util.List;

/**
 * Handles the selfie upload reply: base64 image data is cleared in every outcome.
 */
class SendSelfieCallback implements g.d_2<S> {
    final ExportDataActivity activity;
    final List selfies;
    final SelfieUserPointVenteRepository selfieRepository;

    SendSelfieCallback(final ExportDataActivity activity, final List selfies, final SelfieUserPointVenteRepository selfieRepository) {
        this.activity = activity;
        this.selfies = selfies;
        this.selfieRepository = selfieRepository;
    }

    @Override
    public void a(final g.b_2<S> call,
                  final g.u<S> response) {
        // e() is logged whenever a response arrives, before d() is checked.
        if (response != null) {
            AppLogger.logInfo(" ExportDataActivity:  sendSelfie response", response.e());
            if (response.d()) {
                // Only here are selfies flagged synchronised; otherwise they stay unsynchronised
                // without their image.
                for (final SelfieUserPointVente selfie : (List<SelfieUserPointVente>) selfies) {
                    selfie.setImageBase64("");
                    selfie.setSynchroniser(true);
                    selfieRepository.insertOrUpdate(selfie);
                }
            }
        } else {
            // No response: image data is still dropped and the record rewritten.
            for (final SelfieUserPointVente selfie : (List<SelfieUserPointVente>) selfies) {
                selfie.setImageBase64("");
                selfieRepository.insertOrUpdate(selfie);
            }
        }
    }

    @Override
    public void a(g.b_2<S> call, Throwable throwable) {
        AppLogger.logError("onFailure sendSelfie: ", throwable.getCause());
        // Failure also clears the stored image, so a later retry has no image to send.
        for (final SelfieUserPointVente selfie : (List<SelfieUserPointVente>) selfies) {
            selfie.setImageBase64("");
            selfieRepository.insertOrUpdate(selfie);
        }
    }
}
