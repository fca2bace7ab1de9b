/*
 * Turns downloaded categories into Categorie rows, queuing the selected and unselected icons as
 * Images downloads and pointing each category at the local path. A non-empty list is saved one
 * category at a time. An empty list reaches the bulk insertAll branch, which then runs with no
 * items. A reply of any kind leads on to activity.syncArticles, but a network failure ends the
 * whole run through finishSynchronization, so articles and the later steps are skipped in that
 * case.
 */
package com.fenmevel.smartorder.modules.synchronization;

import app.network.ApiClient;
import app.remote.model.CategoryResponse;
import app.repository.CategorieRepository;

import com.fenmevel.smartorder.data.models.Categorie;
import com.fenmevel.smartorder.data.models.Images;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.CollectionUtils;
import com.fenmevel.smartorder.utils.ImageFileUtils;
import com.fenmevel.smartorder.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

class CategorieSyncCallback implements retrofit2.Callback<List<CategoryResponse>> {
    final SynchronizeActivity activity;
    final CategorieRepository categorieRepository;

    CategorieSyncCallback(final SynchronizeActivity activity, final CategorieRepository categorieRepository) {
        this.activity = activity;
        this.categorieRepository = categorieRepository;
    }

    @Override
    public void onResponse(retrofit2.Call<List<CategoryResponse>> call,
                  retrofit2.Response<List<CategoryResponse>> response) {
        // A reply with null body() skips storing but still proceeds to syncArticles.
        if (response != null && response.body() != null) {
            // Only isSuccessful() replies are stored; an error reply with a body falls through
            // silently to syncArticles.
            if (response.isSuccessful()) {
                final List<CategoryResponse> categories = response.body();
                AppLogger
                        .logInfo(" SynchronizeActivity:  wsCall synchroniserCategories: isSuccessful");
                if (CollectionUtils.isNotEmpty(categories)) {
                    for (final CategoryResponse categoryResponse : categories) {
                        final Categorie categorie = new Categorie(categoryResponse);
                        Images images;
                        // Remote images are queued for download and replaced by their local path
                        if (!categorie.getUnSelected().contains("../resources/")) {
                            // The image name is the whitespace-stripped libelle plus
                            // "_unselected", and the same name feeds getImagePath, so the queued
                            // download and the stored path refer to one file.
                            images = new Images(System.currentTimeMillis(),
                                    StringUtils.removeWhitespace(categorie.getLibelle() + "_unselected"),
                                    ApiClient.baseUrl() + "/ss/faces/" + categorie.getUnSelected().replace(" ", "%20"), false);
                            // The download record is written before setUnSelected replaces the
                            // field, because the URL above reads the original server path.
                            activity.imageRepository.insertOrUpdate(images);
                            categorie.setUnSelected(ImageFileUtils.getImagePath(
                                    StringUtils.removeWhitespace(categorie.getLibelle() + "_unselected")));
                        }
                        // The selected icon follows the same rule with "_selected". A category
                        // whose two icons both sit under ../resources/ queues no download at all.
                        if (!categorie.getSelected().contains("../resources/")) {
                            images = new Images(System.currentTimeMillis(),
                                    StringUtils.removeWhitespace(categorie.getLibelle() + "_selected"),
                                    ApiClient.baseUrl() + "/ss/faces/" + categorie.getSelected().replace(" ", "%20"), false);
                            activity.imageRepository.insertOrUpdate(images);
                            categorie.setSelected(ImageFileUtils.getImagePath(
                                    StringUtils.removeWhitespace(categorie.getLibelle() + "_selected")));
                        }
                        // save is called for each category, after both icon fields have been
                        // rewritten.
                        categorieRepository.save(categorie);
                    }
                } else {
                    // This branch runs only when categories is empty, so the loop does not iterate
                    // and insertAll receives an empty list.
                    final List<Categorie> listCategorie = new ArrayList<>();
                    for (final CategoryResponse categoryResponse : categories) {
                        final Categorie categorie = new Categorie(categoryResponse);
                        Images images;
                        if (!categorie.getUnSelected().contains("../resources/")) {
                            images = new Images(System.currentTimeMillis(),
                                    StringUtils.removeWhitespace(categorie.getLibelle() + "_unselected"),
                                    ApiClient.baseUrl() + "/ss/faces/" + categorie.getUnSelected().replace(" ", "%20"), false);
                            activity.imageRepository.insertOrUpdate(images);
                            categorie.setUnSelected(ImageFileUtils.getImagePath(
                                    StringUtils.removeWhitespace(categorie.getLibelle() + "_unselected")));
                        }
                        if (!categorie.getSelected().contains("../resources/")) {
                            images = new Images(System.currentTimeMillis(),
                                    StringUtils.removeWhitespace(categorie.getLibelle() + "_selected"),
                                    ApiClient.baseUrl() + "/ss/faces/" + categorie.getSelected().replace(" ", "%20"), false);
                            activity.imageRepository.insertOrUpdate(images);
                            categorie.setSelected(ImageFileUtils.getImagePath(
                                    StringUtils.removeWhitespace(categorie.getLibelle() + "_selected")));
                        }
                        listCategorie.add(categorie);
                    }
                    // The list passed here keeps the same order as the server reply.
                    categorieRepository.insertAll(listCategorie);
                }
            }
        } else {
            AppLogger
                    .logError(" SynchronizeActivity:  wsCall synchroniserCategories: response null");
        }
        // Any reply, including a null or error one, continues to articles.
        activity.syncArticles();
    }

    @Override
    public void onFailure(retrofit2.Call<List<CategoryResponse>> call,
                  Throwable throwable) {
        AppLogger.logError(" SynchronizeActivity:  onFailure synchroniserCategories: ",
                throwable.getMessage());
        // Unlike onResponse, a failure stops the chain here instead of continuing to syncArticles.
        activity.finishSynchronization();
    }
}
