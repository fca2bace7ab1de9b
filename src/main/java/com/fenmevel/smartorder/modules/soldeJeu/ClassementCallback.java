/*
 * Receives the server's player ranking and replaces the locally stored ranking with it when the
 * reply holds a non-empty list. Whatever the outcome, it then posts SuccessRunnable or
 * FailureRunnable one second later. Those runnables reset the fragment's refresh indicators and
 * re-read the ranking through refreshViews(true). They reach the fragment and the
 * showConversionResult flag through this object's fields.
 */
package com.fenmevel.smartorder.modules.soldeJeu;

import android.os.Handler;

import app.repository.ClassementJoueurRepository;

import com.fenmevel.smartorder.data.models.ClassementJoueurs;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.CollectionUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

class ClassementCallback implements Callback<List<ClassementJoueurs>> {

    final SoldeFragment fragment;
    final ClassementJoueurRepository repository;
    final Boolean showConversionResult;

    ClassementCallback(SoldeFragment fragment, ClassementJoueurRepository repository, Boolean showConversionResult) {
        this.fragment = fragment;
        this.repository = repository;
        this.showConversionResult = showConversionResult;
    }

    @Override
    public void onResponse(Call<List<ClassementJoueurs>> call, Response<List<ClassementJoueurs>> response) {  //wsCall onResponse
        if (response != null && response.body() != null && response.isSuccessful()) {
            AppLogger.logInfo("wsCall synchroniserClassement: isSuccessful");

            List<ClassementJoueurs> joueurs = response.body();

            // An empty or absent list leaves the stored ranking as it is. A blank reply therefore
            // never empties the table.
            if (CollectionUtils.isNotEmpty(joueurs)) {
                List<ClassementJoueurs> listeDb = repository.findAll();
                if (CollectionUtils.isNotEmpty(listeDb)) {
                    // Old rows are deleted first, so rows missing from the new reply are not kept.
                    repository.deleteAll(listeDb);
                }

                for (ClassementJoueurs joueur : joueurs) {
                    repository.save(joueur);
                }
            }
        } else {
            AppLogger.logError("wsCall synchroniserClassement: response null");
        }

        // Posted even after an unsuccessful reply, so the UI is always reset. The Handler is bound
        // to the thread running this callback.
        new Handler().postDelayed(new SuccessRunnable(this), 1000);
    }

    @Override
    public void onFailure(Call<List<ClassementJoueurs>> call, Throwable t) {
        AppLogger.logInfo("wsCall synchroniserClassement: onFailure", t.getMessage());
        new Handler().postDelayed(new FailureRunnable(this), 1000);
    }
}
