/*
 * Handles the reply to sending one stored recharge code from ExportDataActivity. A successful
 * reply marks that record synchronized, saves it and calls sendRechargeCode again, so sending
 * continues. Any other reply is only logged, and nothing further is called. A transport failure
 * posts RetryOnFailureRunnable after 1000 ms.
 */
package com.fenmevel.smartorder.modules.synchronization;

import android.os.Handler;

import app.repository.HistoriqueCodeRechargeRepository;

import com.fenmevel.smartorder.data.models.HistoriqueCodeRecharge;
import com.fenmevel.smartorder.utils.AppLogger;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SendCodeRechargeCallback implements Callback<ResponseBody> {
    final ExportDataActivity activity;
    final HistoriqueCodeRecharge recharge;
    final HistoriqueCodeRechargeRepository rechargeRepository;

    SendCodeRechargeCallback(ExportDataActivity activity,
                             HistoriqueCodeRecharge recharge, HistoriqueCodeRechargeRepository rechargeRepository) {
        this.activity = activity;
        this.recharge = recharge;
        this.rechargeRepository = rechargeRepository;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response != null) {
            AppLogger.logInfo(" ExportDataActivity: " + " sendCodeRechargeModifier response", response);
            if (response.isSuccessful()) {
                // The flag is set before insertOrUpdate so the saved row carries it, and both
                // happen before sendRechargeCode is called.
                recharge.setSynchroniser(true);
                rechargeRepository.insertOrUpdate(recharge);
                activity.sendRechargeCode();
                AppLogger.logInfo(" ExportDataActivity: " + " sendCodeRechargeModifier _success");
            }
        }
    }


    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        AppLogger.logError("onFailure sendCodeRechargeModifier: ", t.getCause());
        // new Handler() binds to the calling thread's Looper, and Retrofit on Android delivers
        // callbacks on the main thread, so the runnable runs there.
        final Handler handler = new Handler();
        handler.postDelayed(new RetryOnFailureRunnable(this), 1000L);
    }
}
