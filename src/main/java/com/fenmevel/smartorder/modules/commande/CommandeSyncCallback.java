/*
 * Handles the Retrofit reply that carries the server's orders for MesCommandesFragment. A usable
 * reply is passed to CommandeSyncTask, which runs on a background thread and reads this object's
 * fragment and its two repositories. On every outcome the fragment's refresh spinner is stopped
 * here.
 */
package com.fenmevel.smartorder.modules.commande;

import android.os.AsyncTask;

import app.repository.CommandeRepository;
import app.repository.EtatCommandeRepository;
import app.network.request.CommandeParam;

import com.fenmevel.smartorder.utils.AppLogger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

class CommandeSyncCallback implements Callback<List<CommandeParam>>{
    /**
     * Read by CommandeSyncTask to get a Context, the Activity for its UI-thread reload, and
     * reloadCommandes().
     */
    final MesCommandesFragment fragment;
    final EtatCommandeRepository etatCommandeDao;
    final CommandeRepository commandeDao;
    CommandeSyncCallback(MesCommandesFragment paramMesCommandesFragment, EtatCommandeRepository paramEtatCommandeDao, CommandeRepository paramCommandeDao) {
        fragment = paramMesCommandesFragment;
        etatCommandeDao = paramEtatCommandeDao;
        commandeDao = paramCommandeDao;
    }

    public void onFailure(Call<List<CommandeParam>> paramCall, Throwable paramThrowable) {
        AppLogger.logError("onFailure : synchroniserCommandes :  ", paramThrowable.getMessage());
        fragment.swipeContainer.setRefreshing(false);
    }

    public void onResponse(Call<List<CommandeParam>> paramCall, Response<List<CommandeParam>> paramResponse) {
        // The null checks come first, so body() and isSuccessful() are only read on a non-null
        // response; a failed or empty reply stores nothing.
        if ((paramResponse != null) && (paramResponse.body() != null) && (paramResponse.isSuccessful()))
        {
           // AsyncTask.execute runs the task on AsyncTask's shared serial executor, so the
           // database writes stay off the main thread.
           AsyncTask.execute(new CommandeSyncTask(this, paramResponse));
        }
        // This runs right after the task is queued, before the task has stored anything.
        fragment.swipeContainer.setRefreshing(false);
    }
}
