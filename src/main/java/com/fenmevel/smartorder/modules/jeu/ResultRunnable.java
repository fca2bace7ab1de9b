package com.fenmevel.smartorder.modules.jeu;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

/**
 * Closes the progress dialog and returns the game result to the caller.
 */
class ResultRunnable implements Runnable {
    final PointDeVenteGameActivity activity;

    ResultRunnable(PointDeVenteGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        // An empty serverMessage returns the result carrying 15 at once. Otherwise the text is toasted
        // first, and pending2 decides between logout() and returning that same result.
        if (activity.serverMessage.equals("")) {
            Intent intent = new Intent(activity.getApplicationContext(), JeuFragment.class);
            intent.putExtra(JeuFragment.EXTRA_PVT_ACTIVITY, 15);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else {
            Toast.makeText(activity.context, activity.serverMessage, Toast.LENGTH_SHORT).show();
            if (activity.pending2) {
                activity.logout();
            } else {
                Intent intent = new Intent(activity.getApplicationContext(), JeuFragment.class);
                intent.putExtra(JeuFragment.EXTRA_PVT_ACTIVITY, 15);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        }
    }
}
