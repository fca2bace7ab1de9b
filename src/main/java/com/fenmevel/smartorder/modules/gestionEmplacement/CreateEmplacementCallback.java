package com.fenmevel.smartorder.modules.gestionEmplacement;

import android.os.Handler;
import android.widget.Toast;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.data.models.Emplacement;
import com.fenmevel.smartorder.utils.AppLogger;

import app.repository.EmplacementRepository;

import e.S;

import g.b_2;
import g.d_2;
import g.u;

/**
 * Handles the send of a newly created emplacement. Both outcomes finish the activity after a
 * one-second delay.
 */
class CreateEmplacementCallback implements d_2<S> {
    final CreerEmplacementActivity activity;
    final Emplacement emplacement;

    CreateEmplacementCallback(CreerEmplacementActivity creerEmplacementActivity, Emplacement emplacm) {
        activity = creerEmplacementActivity;
        emplacement = emplacm;
    }

    @Override
    public void a(b_2<S> call, u<S> response) {
        // Only this branch marks the emplacement synchronized and saves it again. Otherwise the
        // local copy is left unchanged.
        if (response != null && response.d()) {
            Toast.makeText(
                    activity.activity,
                    activity.getResources().getString(R.string.create_emplacement_success),
                    Toast.LENGTH_LONG).show();

            EmplacementRepository service = new EmplacementRepository(activity.context);
            emplacement.setSynchronized(true);
            service.save(emplacement);
        }

        // Runs for any response, including a null one, so the activity always closes.
        new Handler().postDelayed(new SuccessRedirectRunnable(this), 1000);

    }

    @Override
    public void a(b_2<S> call, Throwable t) {
        AppLogger.logError("wsCall exportStock: onFailure", t.getCause());

        new Handler().postDelayed(new FailureRedirectRunnable(this), 1000);
    }
}
