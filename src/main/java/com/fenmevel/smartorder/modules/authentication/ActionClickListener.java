/*
 * Forwards a click on whatever view it is attached to straight to the activity's
 * goToSynchronization, and holds the activity reference only for that call.
 */
package com.fenmevel.smartorder.modules.authentication;

import android.view.View;

/**
 * Listener that triggers {@link AuthenticationActivity#goToSynchronization()}.
 */
class ActionClickListener implements View.OnClickListener {
    final AuthenticationActivity activity;

    ActionClickListener(AuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goToSynchronization();
    }
}
