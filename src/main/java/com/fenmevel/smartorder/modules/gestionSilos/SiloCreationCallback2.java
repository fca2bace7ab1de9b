/*
 * Handles the server's answer to the silo creation request. On a successful answer it shows a
 * confirmation toast and saves the silo again locally, now marked as synced. After any answer, and
 * after a failure, it waits one second and then hands the silo to the activity's finishWithSilo
 * through a posted runnable.
 */
package com.fenmevel.smartorder.modules.gestionSilos;

import android.os.Handler;
import android.widget.Toast;

import app.repository.SiloRepository;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.data.models.Silo;
import com.fenmevel.smartorder.utils.AppLogger;

import okhttp3.ResponseBody;

class SiloCreationCallback2 implements retrofit2.Callback<ResponseBody> {
        final Silo silo;
        final CreerSiloActivity activity;

        SiloCreationCallback2(CreerSiloActivity creerSiloActivity, Silo silo) {
            this.activity = creerSiloActivity;
            this.silo = silo;
        }

        @Override
        public void onResponse(retrofit2.Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
            // Only a non-null response whose isSuccessful() returns true marks the silo synced and updates it
            // locally. Otherwise it stays unsynced.
            if (response != null && response.isSuccessful()) {
                Toast.makeText(this.activity.activity, this.activity.getResources().getString(R.string.msg_silo_cree_succes), Toast.LENGTH_LONG).show();
                SiloRepository siloRepository = new SiloRepository(this.activity.context);
                this.silo.setSynchronized(true);
                siloRepository.save(this.silo);
            }


            // A Handler built with no arguments uses the looper of the thread that delivers this
            // callback, so the runnable runs on that same thread.
            Handler handler = new Handler();

            handler.postDelayed(new SiloResponseRunnable(this), 1000);
        }

        @Override
        public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
            AppLogger.logError("onFailure_sendCreatedSilo: ", t.getCause());

            Handler handler = new Handler();
            handler.postDelayed(new SiloFailureRunnable(this), 1000);
        }
    }
