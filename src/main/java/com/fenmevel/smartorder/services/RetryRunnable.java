/*
 * A task posted one second after a failed complaint upload, holding that upload's callback.
 */
package com.fenmevel.smartorder.services;

class RetryRunnable implements Runnable {

    final ReclamationSendCallback host;

    RetryRunnable(ReclamationSendCallback host) {
        this.host = host;
    }

    @Override
    public void run() {
    }
}
