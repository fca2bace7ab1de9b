package com.fenmevel.smartorder.modules.gestionEmplacement;

import android.os.Handler;
import android.widget.Toast;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.data.models.Emplacement;
import com.fenmevel.smartorder.utils.AppLogger;

import e.S;

import g.b_2;
import g.d_2;
import g.u;

/**
 * The emplacement is removed from emplacementDao only when the response is non-null and
 * response.d() is true. Every other outcome keeps it.
 */
class DeleteEmplacementCallback implements d_2<S> {
    final MesEmplacementsFragment fragment;
    final Emplacement emplacement;

    DeleteEmplacementCallback(MesEmplacementsFragment fragment, Emplacement emplacement) {
        this.fragment = fragment;
        this.emplacement = emplacement;
    }

    @Override
    public void a(b_2<S> call, u<S> response) {
        if (response != null && response.d()) {
            Toast.makeText(
                    fragment.getContext(),
                    fragment.getResources().getString(R.string.msg_emplacement_supprime_succes),
                    Toast.LENGTH_LONG).show();

            fragment.emplacementDao.delete(emplacement);
        }
    }

    @Override
    public void a(b_2<S> call, Throwable t) {
        AppLogger.logError("wsCall exportStock: onFailure", t.getCause());

        new Handler().postDelayed(new NoOpRunnable(this), 1000);
    }
}
