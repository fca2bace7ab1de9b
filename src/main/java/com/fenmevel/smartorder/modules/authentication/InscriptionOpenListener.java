/*
 * Opens InscriptionActivity on click with an explicit intent; the authentication activity is not
 * finished, so pressing back returns to the login screen.
 */
package com.fenmevel.smartorder.modules.authentication;

import android.content.Intent;
import android.view.View;

import com.fenmevel.smartorder.modules.inscription.InscriptionActivity;

/**
 * Listener for open inscription activity.
 */
class InscriptionOpenListener implements View.OnClickListener {
    final AuthenticationActivity activity;

    InscriptionOpenListener(AuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent startInscription = new Intent(activity.context, InscriptionActivity.class);
        activity.startActivity(startInscription);
    }
}
