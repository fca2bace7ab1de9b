/*
 * Opens the activity's image-source dialog with code 102 only when getPhoto() is non-empty;
 * otherwise a short toast shows the image_bouton_deux_validation string instead.
 */
package com.fenmevel.smartorder.modules.reclamation;

import android.view.View;
import android.widget.Toast;

import com.fenmevel.smartorder.R;

class FirstFieldValidationClickListener implements View.OnClickListener {
    final PasserReclamationActivity activity;

    FirstFieldValidationClickListener(PasserReclamationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // getPhoto() must not return null here, because equals is called on it directly.
        if ( !activity.reclamationConsommateur.getPhoto().equals(""))
        {
            activity.showImageSourceDialog(102);
        }
        else
        {
            Toast.makeText(activity.context, activity.getResources().getString(R.string.image_bouton_deux_validation), Toast.LENGTH_SHORT).show();
        }
    }
}
