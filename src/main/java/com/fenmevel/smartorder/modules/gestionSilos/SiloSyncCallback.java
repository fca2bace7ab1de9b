/*
 * Merges the server's silo list into local storage and then refreshes the fragment. A returned
 * entry that is kept has its affectations, its stock lines and then the silo itself saved, in that
 * order. An entry flagged for removal has its matching local silo looked up by id and deleted.
 * Both callbacks end by stopping the fragment's swipe-refresh spinner when its container exists.
 */
package com.fenmevel.smartorder.modules.gestionSilos;

import app.repository.AffectationEntrepotAmenagementRepository;
import app.repository.StockConsommableSiloRepository;
import app.network.request.AffectationEntrepotAmenagementParam;
import app.network.request.SiloParam;
import app.network.request.StockConsommableWs;

import com.fenmevel.smartorder.data.models.AffectationEntrepotAmenagement;
import com.fenmevel.smartorder.data.models.Silo;
import com.fenmevel.smartorder.data.models.StockConsommableSilo;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.CollectionUtils;

import java.util.List;

/**
 * Processes the list of SiloParam returned by the silo synchronisation call: saves each
 * Silo (with its affectations and stocks) and deletes the local copy of the removed ones.
 */
class SiloSyncCallback implements retrofit2.Callback<List<SiloParam>> {

    private final MesSilosFragment fragment;
    private final StockConsommableSiloRepository stockRepository;

    SiloSyncCallback(MesSilosFragment fragment, StockConsommableSiloRepository stockRepository) {
        this.fragment = fragment;
        this.stockRepository = stockRepository;
    }

    @Override
    public void onResponse(retrofit2.Call<List<SiloParam>> call, retrofit2.Response<List<SiloParam>> response) {
        // Only a present body is processed. When response.isSuccessful() does not hold, nothing is saved or
        // deleted, but the spinner still stops.
        if (response != null && response.body() != null) {
            AppLogger.logInfo("MesBatimentsFragmentwsCall synchroniserSilos: response", response.body());
            if (response.isSuccessful()) {
                // One affectation repository is created per response and reused for every entry.
                AffectationEntrepotAmenagementRepository affectationRepository = new AffectationEntrepotAmenagementRepository(fragment.getContext());
                List<SiloParam> listSiloParam = response.body();
                AppLogger.logInfo("MesBatimentsFragmentwsCall synchroniserSilos: isSuccessful", response.body());
                // Entries are processed in list order; an empty list stores nothing but still
                // reloads the list.
                for (SiloParam siloParam : listSiloParam) {
                    if (!siloParam.isSupprimer()) {
                        Silo silo = new Silo(siloParam);
                        // Affectations are optional, and a null or empty list skips this step.
                        // They are saved on their own, without being linked to the Silo object
                        // built above.
                        if (CollectionUtils.isNotEmpty(siloParam.getAffectationsEntrepot())) {
                            for (AffectationEntrepotAmenagementParam affectationEntrepotAmenagementParam : siloParam.getAffectationsEntrepot()) {
                                AffectationEntrepotAmenagement affectationEntrepotAmenagement = new AffectationEntrepotAmenagement(affectationEntrepotAmenagementParam);
                                affectationRepository.save(affectationEntrepotAmenagement);
                            }
                        }
                        for (StockConsommableWs stockConsommableWs : siloParam.getStockConsommables()) {
                            StockConsommableSilo stockConsommableSilo = new StockConsommableSilo(stockConsommableWs);
                            // Each stock line is tied to the Silo built from the same entry before
                            // it is saved or deleted.
                            stockConsommableSilo.setSilo(silo);
                            // The per-line supprime flag decides the action: false stores the
                            // line, true deletes it locally.
                            if (!stockConsommableWs.isSupprime()) {
                                stockRepository.save(stockConsommableSilo);
                            } else {
                                stockRepository.delete(stockConsommableSilo);
                            }
                        }
                        // The silo is saved last, after its affectations and stock lines.
                        fragment.siloRepository.save(silo);
                    } else {
                        // The numeric id is turned into text by concatenation, e.g. 42 becomes
                        // "42", for the lookup.
                        Silo siloFind = fragment.siloRepository.findById(siloParam.getId() + "");
                        // A removed silo that was never stored locally is skipped.
                        if (siloFind != null) {
                            fragment.siloRepository.delete(siloFind);
                        }
                    }
                }
                // The list is reloaded only when the merge has run and the views are still bound.
                if (fragment.mSwipeContainerSilos != null) {
                    fragment.loadSilos();
                }
            }
        } else {
            // Reached when the response or its body is null; nothing is stored or deleted.
            AppLogger.logError("MesBatimentsFragmentwsCall synchroniserSilos: response null");
        }
        // A null container means there is no spinner to stop, so the method returns before
        // touching it.
        if (fragment.mSwipeContainerSilos == null) {
            return;
        }
        fragment.mSwipeContainerSilos.setRefreshing(false);

    }

    @Override
    public void onFailure(retrofit2.Call<List<SiloParam>> call, Throwable throwable) {
        AppLogger.logError("MesBatimentsFragmentonFailure synchroniserSilos: ", throwable.getMessage());
        if (fragment.mSwipeContainerSilos == null) {
            return;
        }
        fragment.mSwipeContainerSilos.setRefreshing(false);
    }
}
