/*
 * Handles the asynchronous points-of-sale response. When the request carried a positive last sync
 * date, it upserts the received items one at a time; otherwise it stores the whole list in one
 * batch. After any HTTP response it starts the ranking sync, but onFailure only logs, so a
 * transport failure ends the chain at this step.
 */
package com.fenmevel.smartorder.services;

import app.repository.PointDeVenteRepository;

import com.fenmevel.smartorder.data.models.PointDeVente;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.CollectionUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

class PointDeVenteListCallback implements Callback<List<PointDeVente>> {

    final SynchDataService service ;
    /**
     * This is the date sent with the request, and it chooses between an incremental load and a
     * full load. It is unboxed in the comparison in onResponse, so it must not be null.
     */
    final Long lastSynchroDate ;
    final PointDeVenteRepository clientListRepository ;

    PointDeVenteListCallback(SynchDataService service, Long lastSynchroDate, PointDeVenteRepository clientListRepository) {
        this.service = service ;
        this.lastSynchroDate = lastSynchroDate ;
        this.clientListRepository = clientListRepository ;
    }

    @Override
    public void onResponse(Call<List<PointDeVente>> call, Response<List<PointDeVente>> response) {
        if ((response != null) && (response.body() != null) && (response.isSuccessful())) {
            AppLogger.logInfo(SynchDataService.TAG + "wsCall synchroniserListClient: isSuccessful");
            final List<PointDeVente> list = response.body();
            if (CollectionUtils.isNotEmpty(list)) {
                // Example: a value of 0 makes createAll store the full list in one call. Any
                // positive value makes each item go through insertOrUpdate, so records that are
                // already stored get updated.
                if( lastSynchroDate > 0){
                    for(PointDeVente pointDeVente : list) {
                        this.clientListRepository.insertOrUpdate(pointDeVente);
                    }
                } else {
                    this.clientListRepository.createAll(list);
                }
            }
        } else {
            AppLogger.logError(SynchDataService.TAG + "wsCall synchroniserListClient: response null");
        }
        // This is the next step of the chain, and it runs on both successful and error responses.
        service.synchroniserClassement();

    }

    @Override
    public void onFailure(Call<List<PointDeVente>> call, Throwable t) {
        // No next step is started here, so after a transport failure the ranking sync and the
        // consumer sync do not run.
        AppLogger.logInfo(SynchDataService.TAG + "wsCall synchroniserListClient: onFailure", t.getMessage());
    }
}
