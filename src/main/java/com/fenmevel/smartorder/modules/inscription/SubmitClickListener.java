/*
 * Submit handler for the registration form. It runs the activity's validation first, then requires
 * one gender to be selected. When NetworkUtils reports a connection, it disables the submit button
 * and calls sendCreatedUser. Offline, it enables the button again and shows a warning through
 * AppUtils.showWarning. When validation fails, nothing more happens here.
 */
package com.fenmevel.smartorder.modules.inscription;

import android.view.View;
import android.widget.Toast;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.utils.AppUtils;
import com.fenmevel.smartorder.utils.NetworkUtils;

class SubmitClickListener implements View.OnClickListener {
  final InscriptionActivity activity;

  SubmitClickListener(InscriptionActivity activity) {
    this.activity=activity;
  }

  @Override
  public void onClick(View view) {
    if (activity.mValidation.validate()) {
      // Both flags false means neither gender button was tapped.
      if (!activity.mFemmeSelected && !activity.mHommeSelected) {
        Toast.makeText(activity.mContext, activity.getResources().getString(R.string.alerte_selectionner_sexe), Toast.LENGTH_LONG).show();
      } else {

        // Disabled before the network check so that a second tap cannot start another request; the
        // offline path enables it again.
        activity.mConfirmRegister.setEnabled(false);
        activity.mConfirmRegister.setClickable(false);

        if (NetworkUtils.isConnected(activity.mContext)) {

          activity.sendCreatedUser();
        } else {

          activity.mConfirmRegister.setEnabled(true);
          activity.mConfirmRegister.setClickable(true);
          AppUtils.showWarning(activity.mActivity, activity.getResources().getString(R.string.cnx_avec_internet), 3000L);
        }
      }
    }
  }
}
