/*
 * Handles the server reply to a Batiment creation sent from CreerBatimentActivity. Every outcome
 * ends one second later, when a posted runnable finishes the activity with the same batiment. Only
 * a non-null response with isSuccessful() true shows the success toast and saves the batiment
 * again through BatimentRepository.
 */
package com.fenmevel.smartorder.modules.gestionBatiments;

import android.os.Handler;
import android.widget.Toast;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.data.models.Batiment;
import com.fenmevel.smartorder.utils.AppLogger;

import app.repository.BatimentRepository;

import okhttp3.ResponseBody;

import retrofit2.Response;

class CreateBatimentCallback implements retrofit2.Callback<ResponseBody> {
    final CreerBatimentActivity activity;
    final Batiment batiment;
    CreateBatimentCallback(CreerBatimentActivity a, Batiment b) { this.activity = a; this.batiment = b; }

    @Override
    public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
        // A null or unsuccessful response skips the toast and the local update, and goes straight
        // to the delayed finish.
        if (response == null || !response.isSuccessful()) {
            new Handler().postDelayed(new DelayedFinishRunnable(this), 1000);
            return;
        }
        Toast.makeText(activity.activity, activity.getResources().getString(R.string.msg_batiment_ajoute_succes), Toast.LENGTH_LONG).show();
        BatimentRepository batimentRepository = new BatimentRepository(activity.context);
        // The copy is marked synchronized and saved again only when the response is non-null and
        // isSuccessful() is true.
        batiment.setSynchronized(true);
        batimentRepository.save(batiment);
        new Handler().postDelayed(new DelayedFinishRunnable(this), 1000);
    }

    @Override
    public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
        // Only t.getCause() is logged, and that value is null when the throwable has no cause.
        AppLogger.logError("wsCall exportStock: onFailure", t.getCause());
        // Failure also finishes the activity with the batiment after one second, through
        // DelayedFailureRunnable.
        new Handler().postDelayed(new DelayedFailureRunnable(this), 1000);
    }
}
