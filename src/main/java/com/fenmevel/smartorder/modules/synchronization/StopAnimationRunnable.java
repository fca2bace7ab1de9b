/*
 * Cancels the animation on ExportDataActivity.mAnimationView; because it touches a view, it has to
 * run on the UI thread.
 */
package com.fenmevel.smartorder.modules.synchronization;

class StopAnimationRunnable implements Runnable {
    final ExportDataActivity activity;
    StopAnimationRunnable(ExportDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mAnimationView.cancelAnimation();
    }
}
