/*
 * Runnable that replaces whatever fills the R.id.flContent container with a new
 * AfficheGammeFragment. It uses the fragment manager of the ReadyToGoFragment it was built with.
 * Any exception raised while building or committing the transaction is only logged, so run()
 * itself never throws.
 */
package com.fenmevel.smartorder.modules.maps;

import android.support.v4.app.FragmentTransaction;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.modules.catalogueProduits.AfficheGammeFragment;
import com.fenmevel.smartorder.utils.AppLogger;

class CatalogueReplaceRunnable implements Runnable {
    final ReadyToGoFragment fragment;

    CatalogueReplaceRunnable(ReadyToGoFragment readyToGoFragment) {
        this.fragment = readyToGoFragment;
    }

    @Override
    public void run() {
        try {
            AfficheGammeFragment gammeFragment = new AfficheGammeFragment();
            // The transaction is committed on the given fragment's own manager, so that fragment
            // must still be attached when this runs.
            FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.flContent, gammeFragment);
            fragmentTransaction.commit();
        } catch (Exception e) {
            AppLogger.logError("Exception map " + e.getMessage());
        }
    }
}
