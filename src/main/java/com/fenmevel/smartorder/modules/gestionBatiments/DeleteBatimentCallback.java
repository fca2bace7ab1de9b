/*
 * Handles the server reply to a Batiment delete request from MesBatimentsFragment. A successful
 * reply removes the row through the fragment's batimentDao and shows a toast. A failure logs the
 * cause and posts a runnable whose run body is empty.
 */
package com.fenmevel.smartorder.modules.gestionBatiments;

import android.os.Handler;
import android.widget.Toast;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.data.models.Batiment;
import com.fenmevel.smartorder.utils.AppLogger;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * The local row is deleted only after a non-null response with isSuccessful() true. Otherwise it stays.
 */
class DeleteBatimentCallback implements retrofit2.Callback<ResponseBody> {
    final MesBatimentsFragment fragment;
    final Batiment batiment;
    DeleteBatimentCallback(MesBatimentsFragment f, Batiment b) { this.fragment = f; this.batiment = b; }

    @Override
    public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response == null || !response.isSuccessful()) {
            return;
        }
        // The row is removed through the fragment's batimentDao, not through a new repository.
        this.fragment.batimentDao.delete(batiment);
        // getContext() returns null for a detached fragment, so the toast is shown only while the
        // fragment is added.
        if (this.fragment.isAdded()) {
            Toast.makeText(this.fragment.getContext(), R.string.msg_batiment_supprime_succes, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
        // Only t.getCause() is logged; it is null when the throwable has no cause.
        AppLogger.logError("wsCall exportStock: onFailure", t.getCause());
        new Handler().postDelayed(new DelayedNoopRunnable(this), 1000);
    }
}
