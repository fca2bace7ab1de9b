/*
 * Reaches PasserReclamationActivity through a ReclamationSendCallback and finishes it with its
 * consumer complaint; unlike DismissAndRefreshRunnable, it leaves the progress dialog untouched.
 */
package com.fenmevel.smartorder.modules.reclamation;

class RefreshFormRunnable implements Runnable {
    final ReclamationSendCallback holder;

    RefreshFormRunnable(ReclamationSendCallback holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        PasserReclamationActivity activity = holder.activity;
        activity.finishWithConsommateur(activity.reclamationConsommateur);
    }
}
