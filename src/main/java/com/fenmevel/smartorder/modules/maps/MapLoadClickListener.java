/*
 * Click handler that acts only once its host ReadyToGoFragment has a nonzero longitude and
 * latitude and at least one point of sale. It then shows the fragment's shared progress dialog
 * with a loading message, makes it non-cancelable, and posts a LoadingDismissRunnable to run 3000
 * ms later.
 */
package com.fenmevel.smartorder.modules.maps;

import android.os.Handler;
import android.view.View;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.utils.CollectionUtils;

class MapLoadClickListener implements View.OnClickListener {

    final ReadyToGoFragment fragment;

    MapLoadClickListener(ReadyToGoFragment readyToGoFragment) {
        this.fragment = readyToGoFragment;
    }

    @Override
    public void onClick(View view) {

        // A coordinate of exactly 0 counts as not yet known, so a click before the position and
        // points of sale are available does nothing.
        if (fragment.mLongitude != 0 && fragment.mLatitude != 0 && CollectionUtils.isNotEmpty(fragment.mPointsOfSale)) {

            fragment.mProgressDialog.setMessage(fragment.getResources().getString(R.string.chargement_liste));
            fragment.mProgressDialog.show();
            fragment.mProgressDialog.setCancelable(false);
            // A Handler built this way uses the current thread's looper; onClick runs on the UI
            // thread, so the delayed runnable runs there too.
            Handler handler = new Handler();
            handler.postDelayed(new LoadingDismissRunnable(this), 3000);
        }

    }


}
