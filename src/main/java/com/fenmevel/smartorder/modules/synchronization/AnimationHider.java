/*
 * Runnable wrapper that cancels the SynchronizeActivity's lottieAnimView animation, so the cancel
 * can be posted and run later.
 */
package com.fenmevel.smartorder.modules.synchronization;

class AnimationHider implements Runnable {

    final SynchronizeActivity activity;

    AnimationHider(final SynchronizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.lottieAnimView.cancelAnimation();
    }
}
