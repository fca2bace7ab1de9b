/*
 * Closes the activity's progress dialog if it is still shown, then finishes the activity through
 * finishWithConsommateur with the consumer complaint it holds at run time.
 */
package com.fenmevel.smartorder.modules.reclamation;

class DismissAndRefreshRunnable implements Runnable {
    final ReclamationSendCallback holder;

    DismissAndRefreshRunnable(ReclamationSendCallback holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        if (holder.activity.progressDialog.isShowing()) {
            holder.activity.progressDialog.dismiss();
        }
        PasserReclamationActivity activity = holder.activity;
        activity.finishWithConsommateur(activity.reclamationConsommateur);
    }
}
