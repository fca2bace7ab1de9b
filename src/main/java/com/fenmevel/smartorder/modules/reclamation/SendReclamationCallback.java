package com.fenmevel.smartorder.modules.reclamation;

import android.os.Handler;

import app.repository.ReclamationClientRepository;

import com.fenmevel.smartorder.data.models.ReclamationClient;
import com.fenmevel.smartorder.utils.AppLogger;

import e.S;

/**
 * Handles the send result. Both outcomes return to the caller after a one-second delay.
 */
class SendReclamationCallback implements g.d_2<S> {
    final DetailsReclamationActivity activity;
    final ReclamationClient client;
    SendReclamationCallback(DetailsReclamationActivity activity, ReclamationClient client) {
        this.activity = activity;
        this.client = client;
    }

    @Override
    public void a(g.b_2<S> call, g.u<S> response) {
        // Only a non-null response with d() true marks the record unmodified and saves it.
        // Otherwise the stored record is left as it was.
        if (response != null && response.d())
        {
            ReclamationClientRepository reclamationStore = new ReclamationClientRepository(activity.context);
            client.setModified(false);
            reclamationStore.insertOrUpdate(client);

            AppLogger.logInfo("PasserReclamationActivityReclamation_sent_successfully", client);
        }
        // The delayed return runs even when the response failed the check above.
        new Handler().postDelayed(new SendSuccessRunnable(this), 1000L);
    }

    @Override
    public void a(g.b_2<S> call, Throwable t) {
        // This logs t's cause, which can be null.
        AppLogger.logError("onFailure_sendCreatedSilo: ", t.getCause());
        new Handler().postDelayed(new SendFailureRunnable(this), 1000L);
    }
}
