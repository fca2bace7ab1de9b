/*
 * Opens the activity's image-source dialog with code 105 only when getPhoto4() is non-empty;
 * otherwise a short toast shows the image_bouton_cinq_validation string instead.
 */
package com.fenmevel.smartorder.modules.reclamation;

import android.view.View;
import android.widget.Toast;

import com.fenmevel.smartorder.R;

class FourthFieldValidationClickListener implements View.OnClickListener {
    final PasserReclamationActivity activity;

    FourthFieldValidationClickListener(PasserReclamationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // getPhoto4() must not return null here, because equals is called on it directly.
        if ( !activity.reclamationConsommateur.getPhoto4().equals(""))
        {
            activity.showImageSourceDialog(105);
        }
        else
        {
            Toast.makeText(activity.context, activity.getResources().getString(R.string.image_bouton_cinq_validation), Toast.LENGTH_SHORT).show();
        }
    }
}
