/*
 * Opens the activity's image-source dialog with code 103 only when getPhoto2() is non-empty;
 * otherwise a short toast shows the image_bouton_trois_validation string instead.
 */
package com.fenmevel.smartorder.modules.reclamation;

import android.view.View;
import android.widget.Toast;

import com.fenmevel.smartorder.R;

class SecondFieldValidationClickListener implements View.OnClickListener {
    final PasserReclamationActivity activity;

    SecondFieldValidationClickListener(PasserReclamationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // getPhoto2() must not return null here, because equals is called on it directly.
        if ( !activity.reclamationConsommateur.getPhoto2().equals(""))
        {
            activity.showImageSourceDialog(103);
        }
        else
        {
            Toast.makeText(activity.context, activity.getResources().getString(R.string.image_bouton_trois_validation), Toast.LENGTH_SHORT).show();
        }
    }
}
