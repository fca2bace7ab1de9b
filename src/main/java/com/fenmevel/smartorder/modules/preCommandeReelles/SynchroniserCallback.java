/*
 * Handles the server reply to a pre-order synchronisation for MesPreCommandesReelleFragment. On a
 * successful, non-empty reply, a background task converts each PreCommandeReelleParam to a
 * PreCommandeReelle and stores each pre-order's lines, then all the pre-orders. It then reloads
 * the fragment's list and notification count on the main thread. The swipe spinner is stopped on
 * every path, right after the background work is queued rather than when it ends.
 */
package com.fenmevel.smartorder.modules.preCommandeReelles;

import android.os.AsyncTask;

import app.repository.LignePreCommandeReelleRepository;
import app.repository.PreCommandeReelleRepository;
import app.network.request.PreCommandeReelleParam;

import com.fenmevel.smartorder.data.models.LignePreCommandeReelle;
import com.fenmevel.smartorder.data.models.PreCommandeReelle;
import com.fenmevel.smartorder.modules.main.MainAcivity;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives the pre-order list from the server, stores it locally and refreshes the list and the
 * notification count.
 */
class SynchroniserCallback implements Callback<List<PreCommandeReelleParam>> {
    final MesPreCommandesReelleFragment fragment;

    SynchroniserCallback(MesPreCommandesReelleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<List<PreCommandeReelleParam>> call, final Response<List<PreCommandeReelleParam>> response) {

        // The response, then its body, then the success status are checked. An error status or a
        // missing body skips all storage and only stops the spinner.
        if (response != null && response.body() != null && response.isSuccessful()){


            // AsyncTask.execute queues the work on the shared serial executor, keeping the
            // database writes off the main thread.
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    AppLogger.logDebug("wsCall : onResponse synchroniserCommandes: body", response.body().toString());

                    List<PreCommandeReelleParam> precommandeResponses =  response.body();

                    // An empty list stores nothing and leaves the fragment's list as it was.
                    if (CollectionUtils.isNotEmpty(precommandeResponses)) {
                        List<PreCommandeReelle> precommandes = new ArrayList<>();
                        LignePreCommandeReelleRepository ligneRepository = new LignePreCommandeReelleRepository(fragment.getContext());

                        for (PreCommandeReelleParam preCommandeParam: precommandeResponses) {

                            PreCommandeReelle preCommandeProgrammee = new PreCommandeReelle(preCommandeParam);
                            precommandes.add(preCommandeProgrammee);
                            // Each line is linked to its pre-order and stored, since storing the
                            // pre-order does not store the lines it holds.
                            for (LignePreCommandeReelle ligne : preCommandeProgrammee.getListLignesCommandes()) {
                                ligne.setCommande(preCommandeProgrammee);
                                ligneRepository.insertOrUpdate(ligne);
                            }

                        }


                        AppLogger.logDebug("wsCall : onResponse synchroniserCommandes: commandeResponses ", precommandeResponses);
                        // On enregistre tous dans la base de données
                        new PreCommandeReelleRepository(fragment.getContext()).insertAll(precommandes);

                        ((MainAcivity) fragment.getContext())
                                .runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Re-reads every stored pre-order through dao.findAll and
                                        // gives the same list to both fragment.precommandes and
                                        // the adapter.
                                        fragment.adapter.setItems(fragment.precommandes = fragment.dao.findAll());
                                        ((MainAcivity) fragment.getActivity()).updateNotificationCount();
                                    }
                                });

                    }


                }
            });


        }

        // Retrofit on Android delivers this callback on the main thread, so the spinner stops
        // before the background storage finishes.
        fragment.swipeContainer.setRefreshing(false);



    }

    @Override
    public void onFailure(Call<List<PreCommandeReelleParam>> call, Throwable t) {
        // A network or conversion failure is only logged. Stopping the spinner lets the user pull
        // to refresh again.
        AppLogger.logError("onFailure : synchroniserCommandes :  ", t.getMessage());


        fragment.swipeContainer.setRefreshing(false);



    }
}
