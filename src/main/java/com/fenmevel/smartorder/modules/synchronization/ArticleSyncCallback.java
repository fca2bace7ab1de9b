/*
 * Converts downloaded products into Article rows. Each remote photo is queued as an Images
 * download record, and the article field is rewritten to the local file path that download will
 * fill. The lastSync value given by the caller picks the mode. A positive value handles five photo
 * slots and saves each article on its own; zero or less handles only photo1 and writes all
 * articles together with createAll. Whatever happens, including failure, control then passes to
 * restartMotifs when activity.fullSync is set, or to syncMotifsReclamation otherwise.
 */
package com.fenmevel.smartorder.modules.synchronization;

import app.network.ApiClient;
import app.remote.model.ProductResponse;
import app.repository.ArticleRepository;

import com.fenmevel.smartorder.data.models.Article;
import com.fenmevel.smartorder.data.models.Images;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.ImageFileUtils;
import com.fenmevel.smartorder.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

class ArticleSyncCallback implements retrofit2.Callback<List<ProductResponse>> {
    final SynchronizeActivity activity;
    /**
     * The timestamp of the previous sync as passed by the caller; only its sign is read here.
     */
    final long lastSync;
    final ArticleRepository articleRepository;

    ArticleSyncCallback(final SynchronizeActivity activity, final long lastSync,
                        final ArticleRepository articleRepository) {
        this.activity = activity;
        this.lastSync = lastSync;
        this.articleRepository = articleRepository;
    }

    @Override
    public void onResponse(retrofit2.Call<List<ProductResponse>> call,
                  retrofit2.Response<List<ProductResponse>> response) {
        // A reply with null body() stores nothing but still moves on to the next step.
        if (response != null && response.body() != null) {
            // A non-null body with isSuccessful() false stores nothing, like a null body, and
            // unlike a null body it logs nothing either.
            if (response.isSuccessful()) {
                final List<ProductResponse> articles = response.body();
                AppLogger
                        .logInfo(" SynchronizeActivity:  wsCall synchroniserArticles: isSuccessful");
                Images images;
                // A positive value saves articles one by one, otherwise they are inserted in bulk
                if (lastSync > 0) {
                    for (final ProductResponse articleResponse : articles) {
                        final Article article = new Article(articleResponse);
                        // Paths containing ../resources/ are left untouched; any other value is
                        // treated as server-relative and downloaded. For example, photo1 "img/a
                        // b.png" becomes the URL baseUrl() + "/ss/faces/img/a%20b.png", because
                        // each space is replaced by %20.
                        if (!article.getPhoto1().contains("../resources/")) {
                            // The Images record and getImagePath both get the same name: the
                            // whitespace-stripped libelle plus "_photo1". This ties the queued
                            // download to the path the article will point at.
                            images = new Images(System.currentTimeMillis(),
                                    StringUtils.removeWhitespace(article.getLibelle() + "_photo1"),
                                    ApiClient.baseUrl() + "/ss/faces/" + article.getPhoto1().replace(" ", "%20"), false);
                            // The Images row is written before photo1 is overwritten, because the
                            // URL above is built from the original server value.
                            activity.imageRepository.insertOrUpdate(images);
                            article.setPhoto1(ImageFileUtils.getImagePath(
                                    StringUtils.removeWhitespace(article.getLibelle() + "_photo1")));
                        }
                        // Slots 2 to 5 repeat the same steps with their own suffix, so each photo
                        // of one article gets a distinct image name.
                        if (!article.getPhoto2().contains("../resources/")) {
                            images = new Images(System.currentTimeMillis(),
                                    StringUtils.removeWhitespace(article.getLibelle() + "_photo2"),
                                    ApiClient.baseUrl() + "/ss/faces/" + article.getPhoto2().replace(" ", "%20"), false);
                            activity.imageRepository.insertOrUpdate(images);
                            article.setPhoto2(ImageFileUtils.getImagePath(
                                    StringUtils.removeWhitespace(article.getLibelle() + "_photo2")));
                        }
                        if (!article.getPhoto3().contains("../resources/")) {
                            images = new Images(System.currentTimeMillis(),
                                    StringUtils.removeWhitespace(article.getLibelle() + "_photo3"),
                                    ApiClient.baseUrl() + "/ss/faces/" + article.getPhoto3().replace(" ", "%20"), false);
                            activity.imageRepository.insertOrUpdate(images);
                            article.setPhoto3(ImageFileUtils.getImagePath(
                                    StringUtils.removeWhitespace(article.getLibelle() + "_photo3")));
                        }
                        if (!article.getPhoto4().contains("../resources/")) {
                            images = new Images(System.currentTimeMillis(),
                                    StringUtils.removeWhitespace(article.getLibelle() + "_photo4"),
                                    ApiClient.baseUrl() + "/ss/faces/" + article.getPhoto4().replace(" ", "%20"), false);
                            activity.imageRepository.insertOrUpdate(images);
                            article.setPhoto4(ImageFileUtils.getImagePath(
                                    StringUtils.removeWhitespace(article.getLibelle() + "_photo4")));
                        }
                        if (!article.getPhoto5().contains("../resources/")) {
                            images = new Images(System.currentTimeMillis(),
                                    StringUtils.removeWhitespace(article.getLibelle() + "_photo5"),
                                    ApiClient.baseUrl() + "/ss/faces/" + article.getPhoto5().replace(" ", "%20"), false);
                            activity.imageRepository.insertOrUpdate(images);
                            article.setPhoto5(ImageFileUtils.getImagePath(
                                    StringUtils.removeWhitespace(article.getLibelle() + "_photo5")));
                        }
                        // Each article is written as soon as its photos are processed, so an
                        // exception part way through leaves the earlier articles stored.
                        articleRepository.save(article);
                    }
                } else {
                    // In the bulk branch only photo1 is converted, and its image name is the bare
                    // stripped libelle with no suffix; photo2 to photo5 keep the server values.
                    final List<Article> listArticle = new ArrayList<>();
                    for (final ProductResponse articleResponse : articles) {
                        final Article article = new Article(articleResponse);
                        if (!article.getPhoto1().contains("../resources/")) {
                            images = new Images(System.currentTimeMillis(),
                                    StringUtils.removeWhitespace(article.getLibelle()),
                                    ApiClient.baseUrl() + "/ss/faces/" + article.getPhoto1().replace(" ", "%20"), false);
                            activity.imageRepository.insertOrUpdate(images);
                            article.setPhoto1(ImageFileUtils.getImagePath(
                                    StringUtils.removeWhitespace(article.getLibelle())));
                        }
                        listArticle.add(article);
                    }
                    // All converted articles are handed to createAll in one call after the loop.
                    articleRepository.createAll(listArticle);
                }
            }
        } else {
            AppLogger
                    .logError(" SynchronizeActivity:  wsCall synchroniserArticles: response null");
        }
        // onResponse and onFailure make the same choice, so the next step depends only on
        // fullSync, never on whether the articles were stored.
        if (activity.fullSync) {
            activity.restartMotifs();
        } else {
            activity.syncMotifsReclamation();
        }
    }

    @Override
    public void onFailure(retrofit2.Call<List<ProductResponse>> call,
                  Throwable throwable) {
        // Only the throwable's message is logged; then the same fullSync branch is taken as after
        // a reply.
        AppLogger.logError(" SynchronizeActivity:  onFailure synchroniserArticles: ",
                throwable.getMessage());
        if (activity.fullSync) {
            activity.restartMotifs();
        } else {
            activity.syncMotifsReclamation();
        }
    }
}
