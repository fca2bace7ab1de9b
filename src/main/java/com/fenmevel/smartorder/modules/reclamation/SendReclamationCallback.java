/*
 * Handles the reply to sending a client complaint from DetailsReclamationActivity. A successful
 * response clears the record's modified flag and stores it locally. On a successful response, an
 * unsuccessful one or a request failure, the activity's returnResult receives the same complaint
 * one second later.
 */
package com.fenmevel.smartorder.modules.reclamation;

import android.os.Handler;

import app.repository.ReclamationClientRepository;

import com.fenmevel.smartorder.data.models.ReclamationClient;
import com.fenmevel.smartorder.utils.AppLogger;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SendReclamationCallback implements Callback<ResponseBody> {
    final DetailsReclamationActivity activity;
    final ReclamationClient client;
    SendReclamationCallback(DetailsReclamationActivity activity, ReclamationClient client) {
        this.activity = activity;
        this.client = client;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Only a non-null response with isSuccessful() true marks the record unmodified and saves it.
        // Otherwise the stored record is left as it was.
        if (response != null && response.isSuccessful())
        {
            ReclamationClientRepository reclamationStore = new ReclamationClientRepository(activity.context);
            // Clearing modified before insertOrUpdate stores the record as already sent.
            client.setModified(false);
            reclamationStore.insertOrUpdate(client);

            AppLogger.logInfo("PasserReclamationActivityReclamation_sent_successfully", client);
        }
        // The one-second delay applies to every response; Handler() binds to the calling thread's
        // Looper, which for Retrofit's enqueue callbacks on Android is the main thread.
        new Handler().postDelayed(new SendSuccessRunnable(this), 1000L);
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        AppLogger.logError("onFailure_sendCreatedSilo: ", t.getCause());
        new Handler().postDelayed(new SendFailureRunnable(this), 1000L);
    }
}
