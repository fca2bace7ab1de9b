/*
 * Handles the server's answer to a purchase upload. When the call succeeds, every purchase in the
 * list passed to the constructor is marked synchronised and saved again; otherwise only a failure
 * is logged.
 */
package com.fenmevel.smartorder.modules.synchronization;

import app.repository.AchatJeuRepository;

import com.fenmevel.smartorder.data.models.AchatJeu;
import com.fenmevel.smartorder.utils.AppLogger;

import okhttp3.ResponseBody;

import java.util.List;

class SendAchatCallback implements retrofit2.Callback<ResponseBody> {
    final ExportDataActivity activity;
    /**
     * A raw List that must hold AchatJeu items, because onResponse casts it to List<AchatJeu>.
     */
    final List achatJeux;

    SendAchatCallback(final ExportDataActivity activity, final List achatJeux) {
        this.activity = activity;
        this.achatJeux = achatJeux;
    }

    @Override
    public void onResponse(final retrofit2.Call<ResponseBody> call,
                  final retrofit2.Response<ResponseBody> response) {
        // Both a non-null response and isSuccessful() are required before any purchase is flagged.
        if (response != null && response.isSuccessful()) {
            AppLogger.logInfo(" ExportDataActivity:  sendAchat isSuccessful");
            for (final AchatJeu achatJeu : (List<AchatJeu>) achatJeux) {
                final AchatJeuRepository achatRepository = new AchatJeuRepository(activity.context);
                // The flag is set before save, so the stored row records the upload.
                achatJeu.setSynchronised(true);
                achatRepository.save(achatJeu);
            }
        }
    }

    @Override
    public void onFailure(final retrofit2.Call<ResponseBody> call, Throwable throwable) {
        // Only the throwable's cause is logged, and no purchase is changed on failure.
        AppLogger.logError("wsCall sendAchat: onFailure", throwable.getCause());
    }
}
