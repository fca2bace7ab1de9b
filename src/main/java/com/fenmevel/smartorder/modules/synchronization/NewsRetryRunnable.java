/*
 * Used by NewsSyncCallback.onResponse with AsyncTask.execute; run() reaches through the callback
 * to call activity.syncImages.
 */
package com.fenmevel.smartorder.modules.synchronization;

class NewsRetryRunnable implements Runnable {
    final NewsSyncCallback callback;

    NewsRetryRunnable(final NewsSyncCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.syncImages();
    }
}
