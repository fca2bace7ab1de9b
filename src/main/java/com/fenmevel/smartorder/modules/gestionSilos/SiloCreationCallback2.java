package com.fenmevel.smartorder.modules.gestionSilos;

import android.os.Handler;
import android.widget.Toast;

import app.repository.SiloRepository;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.data.models.Silo;
import com.fenmevel.smartorder.utils.AppLogger;

import e.S;

/**
 * Handles the outcome of sending a newly created silo. Both outcomes close the screen after 1000
 * ms.
 */
class SiloCreationCallback2 implements g.d_2<S> {
        final Silo silo;
        final CreerSiloActivity activity;

        SiloCreationCallback2(CreerSiloActivity creerSiloActivity, Silo silo) {
            this.activity = creerSiloActivity;
            this.silo = silo;
        }

        @Override
        public void a(g.b_2<S> call, g.u<S> response) {
            // Only a non-null response whose d() returns true marks the silo synced and updates it
            // locally. Otherwise it stays unsynced.
            if (response != null && response.d()) {
                Toast.makeText(this.activity.activity, this.activity.getResources().getString(R.string.msg_silo_cree_succes), 1).show();
                SiloRepository siloRepository = new SiloRepository(this.activity.context);
                this.silo.setSynced(true);
                siloRepository.update(this.silo);
            }


            Handler handler = new Handler();

            handler.postDelayed(new SiloResponseRunnable(this), 1000);
        }

        @Override
        public void a(g.b_2<S> call, Throwable t) {
            // t.getCause() may be null. The screen then closes just as after a response.
            AppLogger.logError("onFailure_sendCreatedSilo: ", t.getCause());

            Handler handler = new Handler();
            handler.postDelayed(new SiloFailureRunnable(this), 1000);
        }
    }
