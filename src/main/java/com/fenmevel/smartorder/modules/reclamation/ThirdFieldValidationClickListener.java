/*
 * Opens the activity's image-source dialog with code 104 only when getPhoto3() is non-empty;
 * otherwise a short toast shows the image_bouton_quatre_validation string instead.
 */
package com.fenmevel.smartorder.modules.reclamation;

import android.view.View;
import android.widget.Toast;

import com.fenmevel.smartorder.R;

class ThirdFieldValidationClickListener implements View.OnClickListener {
    final PasserReclamationActivity activity;

    ThirdFieldValidationClickListener(PasserReclamationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // getPhoto3() must not return null here, because equals is called on it directly.
        if ( !activity.reclamationConsommateur.getPhoto3().equals(""))
        {
            activity.showImageSourceDialog(104);
        }
        else
        {
            Toast.makeText(activity.context, activity.getResources().getString(R.string.image_bouton_quatre_validation), Toast.LENGTH_SHORT).show();
        }
    }
}
