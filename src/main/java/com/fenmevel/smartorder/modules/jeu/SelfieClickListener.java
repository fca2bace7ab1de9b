/*
 * Starts the selfie flow at a point of sale. When online and both client3 and pointDeVente are
 * set, it looks up the stored selfies for that pair. It calls takePhoto(100) only when none exist;
 * otherwise it shows the one-selfie toast.
 */
package com.fenmevel.smartorder.modules.jeu;

import android.view.View;
import android.widget.Toast;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.utils.AppUtils;
import com.fenmevel.smartorder.utils.CollectionUtils;
import com.fenmevel.smartorder.utils.NetworkUtils;

import app.repository.SelfieUserPointVenteRepository;

class SelfieClickListener implements View.OnClickListener {
    final PointDeVenteGameActivity activity;

    SelfieClickListener(PointDeVenteGameActivity pointDeVenteGameActivity) {
        this.activity = pointDeVenteGameActivity;
    }

    @Override
    public void onClick(View view) {
        if (NetworkUtils.isConnected(this.activity.context)) {
            SelfieUserPointVenteRepository selfieUserPointVenteRepository = new SelfieUserPointVenteRepository(this.activity.context);
            // If client3 or pointDeVente is null, the click does nothing and shows no message.
            if (this.activity.client3 != null && this.activity.pointDeVente != null) {
                // Only one selfie is allowed per point of sale and consumer
                if (!CollectionUtils.isNotEmpty(selfieUserPointVenteRepository.findByPointAndConsumer("" + this.activity.pointDeVente.getId(), "" + this.activity.client3.getId()))) {
                    this.activity.takePhoto(100);
                    return;
                }
                Toast.makeText(this.activity.context, this.activity.context.getResources().getString(R.string.alerte_selfie_par_pvt), Toast.LENGTH_LONG).show();
                return;
            }
            return;
        }
        // When offline, only the 3000 ms warning is shown and no repository is created.
        AppUtils.showWarning(this.activity.activity, this.activity.getResources().getString(R.string.cnx_avec_internet), 3000L);
    }
}
