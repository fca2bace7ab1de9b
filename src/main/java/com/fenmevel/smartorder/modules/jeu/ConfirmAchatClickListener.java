/*
 * Handles the confirm button of the game catalogue. When online, it locks the button, rereads the
 * basket into the activity's panier field and shows a non-cancelable progress dialog. It then
 * resets the article selection and passes the AchatJeu built from panier to sendAchat. An empty
 * basket unlocks the button and shows a toast. A lost connection closes the catalogue: at once if
 * it is found at the first check, or one second later through ResetLoadingRunnable if it is found
 * after the basket is built.
 */
package com.fenmevel.smartorder.modules.jeu;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.data.models.AchatJeu;
import com.fenmevel.smartorder.utils.AppUtils;
import com.fenmevel.smartorder.utils.CollectionUtils;
import com.fenmevel.smartorder.utils.NetworkUtils;

class ConfirmAchatClickListener implements View.OnClickListener {
    final CatalogueChoixForGameActivity activity;

    ConfirmAchatClickListener(CatalogueChoixForGameActivity catalogueChoixForGameActivity) {
        this.activity = catalogueChoixForGameActivity;
    }

    @Override
    public void onClick(View view) {
        if (NetworkUtils.isConnected(this.activity.context)) {
            // The button is locked before the basket is read, so a second tap cannot start another
            // send while this one is running.
            this.activity.mConfirmerBtn.setEnabled(false);
            this.activity.mConfirmerBtn.setClickable(false);
            // The basket is reread from lignePanierDao on every tap, so lines changed since the
            // catalogue opened are included.
            this.activity.panier = this.activity.lignePanierDao.findAll();
            if (CollectionUtils.isNotEmpty(this.activity.panier)) {
                this.activity.progressDialog.setMessage(this.activity.getResources().getString(R.string.validate_achat));
                this.activity.progressDialog.show();
                this.activity.progressDialog.setCancelable(false);
                this.activity.resetArticleSelection();
                AchatJeu achatJeu = this.activity.buildAchatJeu(this.activity.panier);
                // Connectivity is checked a second time after building the purchase; if it
                // dropped, ResetLoadingRunnable calls exitCatalogue(true) after 1000 ms.
                if (NetworkUtils.isConnected(this.activity.context)) {
                    if (achatJeu != null) {
                        this.activity.sendAchat(achatJeu);
                        return;
                    }
                    return;
                }
                new Handler().postDelayed(new ResetLoadingRunnable(this), 1000);
                return;
            }
            // With an empty basket the button is unlocked again so the user can pick articles and
            // retry.
            this.activity.mConfirmerBtn.setEnabled(true);
            this.activity.mConfirmerBtn.setClickable(true);
            Toast.makeText(this.activity.activity, this.activity.getResources().getString(R.string.choisir_au_moins_article), Toast.LENGTH_LONG).show();
            return;
        }
        // Offline at the first check, a 3000 ms warning is shown and exitCatalogue(false) closes
        // the catalogue.
        AppUtils.showWarning(this.activity.activity, this.activity.getResources().getString(R.string.cnx_avec_internet), 3000L);
        this.activity.exitCatalogue(false);
    }
}
