/*
 * Handles the result of a Retrofit call that returns a Client. A successful response with a body
 * is saved through the repository, and anything else is logged as an error. In both onResponse and
 * onFailure, a follow-up runnable is queued on AsyncTask's executor only when the device is
 * online, and the activity's finishSynchronization is then called unconditionally.
 */
package com.fenmevel.smartorder.modules.synchronization;

import android.os.AsyncTask;

import app.repository.ClientRepository;

import com.fenmevel.smartorder.data.models.Client;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.NetworkUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ClientSyncCallback implements Callback<Client> {

    final ClientRepository clientRepository;
    final SynchronizeActivity activity;

    ClientSyncCallback(SynchronizeActivity activity, ClientRepository clientRepository) {
        this.activity = activity;
        this.clientRepository = clientRepository;
    }

    @Override
    public void onResponse(Call<Client> call, Response<Client> response) {
        // The body is checked as well as isSuccessful, so a 2xx reply with no body still takes the
        // error branch.
        if (response != null && response.body() != null && response.isSuccessful()) {
            AppLogger.logInfo(" SynchronizeActivity:  wsCall synchroniserConsommateur: isSuccessful");
            Client client = response.body();
            AppLogger.logInfo(" SynchronizeActivity:  wsCall synchroniserConsommateur: isSuccessful response 1 ", client);
            clientRepository.save(client);
        } else {
            AppLogger.logError(" SynchronizeActivity:  wsCall synchroniserConsommateur: response null");
        }
        if (NetworkUtils.isOnline(activity.context)) {
            AsyncTask.execute(new SyncRetryRunnable(this));
        }

        // This runs right after execute returns, so the queued runnable may still be running when
        // the activity is told synchronization is over.
        activity.finishSynchronization();
    }

    @Override
    public void onFailure(Call<Client> call, Throwable t) {
        AppLogger.logInfo(" SynchronizeActivity:  wsCall synchroniserConsommateur: onFailure", t.getMessage());
        if (NetworkUtils.isOnline(activity.context)) {
            AsyncTask.execute(new SyncRetryFailureRunnable(this));
        }

        activity.finishSynchronization();
    }
}
