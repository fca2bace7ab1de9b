/*
 * Handles the reply to sending one consumer reclamation from ExportDataActivity. On success, the
 * five Base64 image fields are blanked and the record is flagged synchronized. It is then saved
 * through a repository built from activity.context, and sendReclamation is called again. Other
 * replies are only logged. A transport failure posts RetryReclamationRunnable after 1000 ms.
 */
package com.fenmevel.smartorder.modules.synchronization;

import android.os.Handler;

import app.repository.ReclamationConsommateurRepository;

import com.fenmevel.smartorder.data.models.ReclamationConsommateur;
import com.fenmevel.smartorder.utils.AppLogger;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SendReclamationCallback implements Callback<ResponseBody> {
    final ExportDataActivity activity;
    final ReclamationConsommateur consommateur;

    SendReclamationCallback(ExportDataActivity activity, ReclamationConsommateur consommateur) {
        this.activity = activity;
        this.consommateur = consommateur;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response != null) {
            AppLogger.logInfo(" ExportDataActivity: " + " sendCreated_reclamation_response", response);
            if (response.isSuccessful()) {
                ReclamationConsommateurRepository reclamationConsommateurRepository = new ReclamationConsommateurRepository(activity.context);
                // Blanking the images before insertOrUpdate means the stored copy of a
                // successfully sent reclamation no longer carries its image data.
                consommateur.setImageBase64("");
                consommateur.setImageBase642("");
                consommateur.setImageBase643("");
                consommateur.setImageBase644("");
                consommateur.setImageBase645("");
                consommateur.setSynchronized(true);
                reclamationConsommateurRepository.insertOrUpdate(consommateur);
                // Called only after the save, so this reclamation is already marked synchronized
                // when the activity continues.
                activity.sendReclamation();


                AppLogger.logInfo(" ExportDataActivity: " + " sendCreated_reclamation_success");
            }
        }
    }


    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        AppLogger.logError("onFailure_sendCreatedSilo: ", t.getCause());
        final Handler handler = new Handler();
        handler.postDelayed(new RetryReclamationRunnable(this), 1000L);
    }
}
