/*
 * Delayed task posted by ExportStockCallback.onFailure that ends the send on the activity by
 * calling onSendFinished.
 */
package com.fenmevel.smartorder.modules.preCommandeReelles;

class FailureRefreshTask implements Runnable {

    final ExportStockCallback callback;

    FailureRefreshTask(ExportStockCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.onSendFinished();
    }
}
