/*
 * Handles the camera choice of an image-source dialog for one photo slot: it launches the camera
 * for that slot and then closes the dialog.
 */
package com.fenmevel.smartorder.modules.reclamation;

import android.app.Dialog;
import android.view.View;

class CameraChoiceListener implements View.OnClickListener
{
    final PasserReclamationActivity activity;
    final int photoIndex;
    final Dialog dialog;

    CameraChoiceListener( PasserReclamationActivity activity, int photoIndex, Dialog dialog )
    {
        this.activity = activity;
        this.photoIndex = photoIndex;
        this.dialog = dialog;
    }

    public void onClick( View view )
    {
        if ( this.activity.getPackageManager().hasSystemFeature( "android.hardware.camera" ) )
            this.activity.launchCamera( this.photoIndex );
        // This runs whether or not the camera feature exists, so on a device without one the tap
        // only closes the dialog.
        this.dialog.dismiss();
    }
}
