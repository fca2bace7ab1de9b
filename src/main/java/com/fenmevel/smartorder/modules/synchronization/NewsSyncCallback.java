/*
 * Stores the downloaded sections as News rows in one insertAll call, queuing each remote photo as
 * an Images download and swapping in its local path. After a reply or a failure, a full sync
 * continues with activity.syncConsumers. Otherwise the run ends here: syncImages is first started
 * in the background when the network is up, and then finishSynchronization is called.
 */
package com.fenmevel.smartorder.modules.synchronization;

import app.network.ApiClient;
import android.os.AsyncTask;

import app.remote.model.SectionResponse;
import app.repository.NewsRepository;

import com.fenmevel.smartorder.data.models.Images;
import com.fenmevel.smartorder.data.models.News;
import com.fenmevel.smartorder.utils.CollectionUtils;
import com.fenmevel.smartorder.utils.ImageFileUtils;
import com.fenmevel.smartorder.utils.NetworkUtils;
import com.fenmevel.smartorder.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

class NewsSyncCallback implements retrofit2.Callback<List<SectionResponse>> {
    final SynchronizeActivity activity;
    final NewsRepository newsRepository;

    NewsSyncCallback(final SynchronizeActivity activity, final NewsRepository newsRepository) {
        this.activity = activity;
        this.newsRepository = newsRepository;
    }

    @Override
    public void onResponse(retrofit2.Call<List<SectionResponse>> call,
                  retrofit2.Response<List<SectionResponse>> response) {
        if (response != null && response.body() != null) {
            if (response.isSuccessful()) {
                final List<SectionResponse> sections = response.body();
                List<News> list = new ArrayList<>();
                Images images;
                if (CollectionUtils.isNotEmpty(sections)) {
                    for (final SectionResponse sectionResponse : sections) {
                        final News news = new News(sectionResponse);
                        // The image key is the whitespace-stripped libelle with no suffix. The URL
                        // keeps the server path with each space as %20, so "n/a b.jpg" becomes
                        // baseUrl() + "/ss/faces/n/a%20b.jpg".
                        if (!news.getPhoto().contains("../resources/")) {
                            images = new Images(System.currentTimeMillis(),
                                    StringUtils.removeWhitespace(news.getLibelle()),
                                    ApiClient.baseUrl() + "/ss/faces/" + news.getPhoto().replace(" ", "%20"), false);
                            activity.imageRepository.insertOrUpdate(images);
                            news.setPhoto(ImageFileUtils.getImagePath(
                                    StringUtils.removeWhitespace(news.getLibelle())));
                        }
                        list.add(news);
                    }

                    // The rows are written only when sections is non-empty, after every photo has
                    // been rewritten.
                    newsRepository.insertAll(list);
                }
            }
        } else {
            response.code();
        }
        // When fullSync is set, no image task is started here and control passes to syncConsumers.
        if (activity.fullSync) {
            activity.syncConsumers();
        } else {
            // Download the queued images in the background when a network is available
            if (NetworkUtils.isNetworkAvailable(activity.context)) {
                // AsyncTask.execute queues the runnable on the shared background executor, so
                // finishSynchronization below runs without waiting for the image pass.
                AsyncTask.execute(new NewsRetryRunnable(this));
            }
            activity.finishSynchronization();
        }
    }

    @Override
    public void onFailure(retrofit2.Call<List<SectionResponse>> call, Throwable throwable) {
        // A failure takes exactly the same routes as a reply, using NewsFailureRetryRunnable for
        // the background image pass.
        if (activity.fullSync) {
            activity.syncConsumers();
        } else {
            if (NetworkUtils.isNetworkAvailable(activity.context)) {
                AsyncTask.execute(new NewsFailureRetryRunnable(this));
            }
            activity.finishSynchronization();
        }
    }
}
