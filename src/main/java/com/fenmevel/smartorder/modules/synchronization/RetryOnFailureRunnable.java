/*
 * Runnable that SendCodeRechargeCallback posts one second after a failed send; it holds that
 * callback.
 */
package com.fenmevel.smartorder.modules.synchronization;

class RetryOnFailureRunnable implements Runnable {
    final SendCodeRechargeCallback callback;
    RetryOnFailureRunnable(SendCodeRechargeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // no retry is performed
    }
}
