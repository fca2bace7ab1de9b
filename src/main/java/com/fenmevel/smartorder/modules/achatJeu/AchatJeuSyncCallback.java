/*
 * Handles the server reply to an achat sync. On a usable response, each returned AchatJeu has its
 * LigneAchatJeu lines upserted and is then saved itself. After that the fragment's spinner is
 * stopped and its list is reloaded from local storage. A failed call only logs and stops the
 * spinner, leaving local data as it was.
 */
package com.fenmevel.smartorder.modules.achatJeu;

import app.repository.AchatJeuRepository;
import app.repository.LigneAchatRepository;

import com.fenmevel.smartorder.data.models.AchatJeu;
import com.fenmevel.smartorder.data.models.LigneAchatJeu;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.CollectionUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

class AchatJeuSyncCallback implements Callback<List<AchatJeu>> {
  final AchatJeuFragment fragment;
  final AchatJeuRepository repository;

  AchatJeuSyncCallback(AchatJeuFragment fragment, AchatJeuRepository repository) {
    this.fragment = fragment;
    this.repository = repository;
  }

  @Override
  public void onResponse(Call<List<AchatJeu>> call, Response<List<AchatJeu>> response) {
    // A null response, a null body or a non-2xx status stores nothing, but the spinner is still
    // stopped and the list reloaded below.
    if (response == null || response.body() == null || !response.isSuccessful()) {
      AppLogger.logError(
          "MesPreCommandesReelleFragmentwsCall synchroniserListAchatJeux: response null");
    } else {
      AppLogger.logInfo(
          "MesPreCommandesReelleFragmentwsCall synchroniserListAchatJeux: isSuccessful");
      LigneAchatRepository ligneAchatJeuRepository =
          new LigneAchatRepository(fragment.getActivity());
      List<AchatJeu> listAchatJeu = response.body();
      if (CollectionUtils.isNotEmpty(listAchatJeu)) {
        for (AchatJeu achat : listAchatJeu) {
          if (CollectionUtils.isNotEmpty(achat.getLigneAchatJeu())) {
            // Lines are stored before their parent AchatJeu; an AchatJeu without lines is still
            // saved.
            for (LigneAchatJeu ligneAchatJeu : achat.getLigneAchatJeu())
              ligneAchatJeuRepository.insertOrUpdate(ligneAchatJeu);
          }
          repository.save(achat);
        }
      }
    }
    // A null swipeContainer ends handling before any UI call, so no reload happens either.
    if (fragment.swipeContainer == null) {
      return;
    }
    fragment.swipeContainer.setRefreshing(false);
    fragment.loadAchats();
  }

  @Override
  public void onFailure(Call<List<AchatJeu>> call, Throwable t) {
    AppLogger.logInfo(
        "MesPreCommandesReelleFragmentwsCall synchroniserListAchatJeux: onFailure",
        t.getMessage());
    if (fragment.swipeContainer == null) {
      return;
    }
    fragment.swipeContainer.setRefreshing(false);
  }
}
