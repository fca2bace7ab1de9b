/*
 * Handles the asynchronous response of the ranking request. On a successful, non-empty response it
 * deletes the stored ranking rows and saves the received ones in their place. Both onResponse and
 * onFailure then call the service's consumer sync, so the sync chain goes on whether the ranking
 * step worked or not.
 */
package com.fenmevel.smartorder.services;

import app.repository.ClassementJoueurRepository;

import com.fenmevel.smartorder.data.models.ClassementJoueurs;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.CollectionUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

/**
 * Holds the service so that either outcome can start the next sync step.
 */
class ClassementCallback implements Callback<List<ClassementJoueurs>> {

    final SynchDataService service ;
    final ClassementJoueurRepository classementRepository ;

    ClassementCallback(SynchDataService service, ClassementJoueurRepository classementRepository) {
        this.service = service ;
        this.classementRepository = classementRepository ;
    }

    @Override
    public void onResponse(Call<List<ClassementJoueurs>> call, Response<List<ClassementJoueurs>> response) {
        // A null response, a null body or a non-2xx status goes to the else branch, which only
        // logs, so the stored ranking stays as it was.
        if ((response != null) && (response.body() != null) && (response.isSuccessful())) {
            AppLogger.logInfo(SynchDataService.TAG + "wsCall synchroniserClassement: isSuccessful");
            final List<ClassementJoueurs> list = response.body();
            // An empty list also leaves the existing rows in place instead of wiping them.
            if (CollectionUtils.isNotEmpty(list)) {
                // Stored rows are deleted before the new ones are saved, so old entries are not
                // kept next to the received ones.
                final List<ClassementJoueurs> existing = this.classementRepository.findAll();
                if(CollectionUtils.isNotEmpty(existing)) {
                    this.classementRepository.deleteAll(existing);
                }
                for(ClassementJoueurs c : list) {
                    this.classementRepository.save(c);
                }
            }
        } else {
            AppLogger.logError(SynchDataService.TAG + "wsCall synchroniserClassement: response null");
        }
        // This runs after every response, good or bad, so the consumer sync always follows the
        // ranking step.
        service.synchroniserConsommateur();

    }

    @Override
    public void onFailure(Call<List<ClassementJoueurs>> call, Throwable t) {
        AppLogger.logInfo(SynchDataService.TAG + "wsCall synchroniserClassement: onFailure", t.getMessage());
        // A transport failure also moves the chain on to the consumer sync.
        service.synchroniserConsommateur();
    }
}
