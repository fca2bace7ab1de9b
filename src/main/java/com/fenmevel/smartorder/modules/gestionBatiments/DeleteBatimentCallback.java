package com.fenmevel.smartorder.modules.gestionBatiments;

import android.os.Handler;
import android.widget.Toast;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.data.models.Batiment;
import com.fenmevel.smartorder.utils.AppLogger;

import e.S;

import g.u;

/**
 * The local row is deleted only after a non-null response with d() true. Otherwise it stays.
 */
class DeleteBatimentCallback implements g.d_2<S> {
    final MesBatimentsFragment fragment;
    final Batiment batiment;
    DeleteBatimentCallback(MesBatimentsFragment f, Batiment b) { this.fragment = f; this.batiment = b; }

    @Override
    public void a(g.b_2<S> call, u<S> response) {
        if (response == null || !response.d()) {
            return;
        }
        Toast.makeText(this.fragment.k(), R.string.msg_batiment_supprime_succes, 1).show();
        this.fragment.batimentDao.delete(batiment);
    }

    @Override
    public void a(g.b_2<S> call, Throwable t) {
        AppLogger.logError("wsCall exportStock: onFailure", t.getCause());
        new Handler().postDelayed(new DelayedNoopRunnable(this), 1000);
    }
}
