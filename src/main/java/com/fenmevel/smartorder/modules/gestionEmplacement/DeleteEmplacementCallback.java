/*
 * Receives the result of the server delete for one emplacement. A successful response removes the
 * emplacement from the fragment's local DAO. A failure is only logged and leaves the local store
 * unchanged.
 */
package com.fenmevel.smartorder.modules.gestionEmplacement;

import android.os.Handler;
import android.widget.Toast;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.data.models.Emplacement;
import com.fenmevel.smartorder.utils.AppLogger;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The emplacement is removed from emplacementDao only when the response is non-null and
 * response.isSuccessful() is true. Every other outcome keeps it.
 */
class DeleteEmplacementCallback implements Callback<ResponseBody> {
    final MesEmplacementsFragment fragment;
    final Emplacement emplacement;

    DeleteEmplacementCallback(MesEmplacementsFragment fragment, Emplacement emplacement) {
        this.fragment = fragment;
        this.emplacement = emplacement;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response != null && response.isSuccessful()) {
            // The toast needs an attached fragment, because getResources() on a detached fragment
            // throws IllegalStateException.
            if (fragment.isAdded()) {
                Toast.makeText(
                        fragment.getContext(),
                        fragment.getResources().getString(R.string.msg_emplacement_supprime_succes),
                        Toast.LENGTH_LONG).show();
            }

            // The local delete runs even when the fragment is detached, so the stored data still
            // follows the server.
            fragment.emplacementDao.delete(emplacement);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        AppLogger.logError("wsCall exportStock: onFailure", t.getCause());

        // NoOpRunnable has an empty run(), so nothing else happens after the log.
        new Handler().postDelayed(new NoOpRunnable(this), 1000);
    }
}
