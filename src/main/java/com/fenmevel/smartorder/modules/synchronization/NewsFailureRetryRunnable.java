/*
 * A Runnable used by NewsSyncCallback.onFailure to start activity.syncImages off the calling
 * thread through AsyncTask.execute.
 */
package com.fenmevel.smartorder.modules.synchronization;

class NewsFailureRetryRunnable implements Runnable {
    final NewsSyncCallback callback;

    NewsFailureRetryRunnable(final NewsSyncCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.syncImages();
    }
}
