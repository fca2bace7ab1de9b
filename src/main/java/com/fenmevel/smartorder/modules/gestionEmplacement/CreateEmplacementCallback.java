/*
 * Handles the outcome of the server call that creates an emplacement. A successful response shows
 * a toast and saves the emplacement again, now marked synchronized. Every outcome ends the same
 * way: an error status or a network failure also closes the form one second later, passing this
 * emplacement to finishWithResult.
 */
package com.fenmevel.smartorder.modules.gestionEmplacement;

import android.os.Handler;
import android.widget.Toast;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.data.models.Emplacement;
import com.fenmevel.smartorder.utils.AppLogger;

import app.repository.EmplacementRepository;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CreateEmplacementCallback implements Callback<ResponseBody> {
    /**
     * The activity is used for its resources, its context and the final finishWithResult call.
     */
    final CreerEmplacementActivity activity;
    final Emplacement emplacement;

    CreateEmplacementCallback(CreerEmplacementActivity creerEmplacementActivity, Emplacement emplacm) {
        activity = creerEmplacementActivity;
        emplacement = emplacm;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response != null && response.isSuccessful()) {
            Toast.makeText(
                    activity.activity,
                    activity.getResources().getString(R.string.create_emplacement_success),
                    Toast.LENGTH_LONG).show();

            EmplacementRepository emplacementRepository = new EmplacementRepository(activity.context);
            // The flag is set before save() so that the stored row shows the server accepted this
            // emplacement.
            emplacement.setSynchronized(true);
            emplacementRepository.save(emplacement);
        }

        // This also runs for error statuses, which skip the toast and the save. The Handler posts
        // to the looper of the thread that calls onResponse.
        new Handler().postDelayed(new SuccessRedirectRunnable(this), 1000);

    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        AppLogger.logError("wsCall exportStock: onFailure", t.getCause());

        // A network failure leaves the synchronized flag unset but closes the form after the same
        // one-second delay.
        new Handler().postDelayed(new FailureRedirectRunnable(this), 1000);
    }
}
