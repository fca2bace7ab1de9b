package com.fenmevel.smartorder.modules.preCommandeReelles;

/**
 * Runs the delayed refresh after an export response, whether or not it succeeded.
 */
class SuccessRefreshTask implements Runnable {

    final ExportStockCallback callback;

    SuccessRefreshTask(ExportStockCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Same end step as FailureRefreshTask, so the screen settles the same way either way.
        callback.activity.onSendFinished();
    }
}
