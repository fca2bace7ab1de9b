/*
 * Handles the validate button of a selfie dialog. It credits 50 bonus points to the activity,
 * stores the new total as the client's temporary bonus, saves the client and refreshes the bonus
 * display. With a network it then shows a non-cancelable progress dialog and sends the selfie;
 * offline it only shows a toast. The button is disabled during the handler and enabled again
 * before the dialog closes.
 */
package com.fenmevel.smartorder.modules.jeu;

import android.app.ProgressDialog;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.data.models.SelfieUserPointVente;
import com.fenmevel.smartorder.utils.NetworkUtils;

class SelfieValidateListener implements View.OnClickListener {
    final PointDeVenteGameActivity activity;
    final Button button;
    final String photoPath;
    final AlertDialog dialog;

    SelfieValidateListener(PointDeVenteGameActivity activity, Button button, String photoPath, AlertDialog dialog) {
        this.activity = activity;
        this.button = button;
        this.photoPath = photoPath;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        button.setEnabled(false);
        button.setClickable(false);

        // The points are credited before the network check, so an offline validation still earns
        // them: 120 becomes 170.
        activity.totalBonus += 50;

        SelfieUserPointVente selfieTemp = activity.buildSelfieVente(photoPath);

        activity.client3.setBonusTemporaire(activity.totalBonus);

        activity.clientManager.save(activity.client3);

        activity.refreshBonusTotal();


        if (NetworkUtils.isNetworkAvailable(activity.context)) {

            activity.progressDialog = new ProgressDialog(activity.activity);
            activity.progressDialog.setMessage(activity.getResources().getString(R.string.validate_convertion));
            activity.progressDialog.show();
            activity.progressDialog.setCancelable(false);

            activity.sendSelfie(selfieTemp);

        } else {

            Toast.makeText(activity.activity, activity.getResources().getString(R.string.selfi_envoyee_sans_cnx), Toast.LENGTH_LONG).show();
        }

        button.setEnabled(true);
        button.setClickable(true);

        dialog.dismiss();

    }
}
