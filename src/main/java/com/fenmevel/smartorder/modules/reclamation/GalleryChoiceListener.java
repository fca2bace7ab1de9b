/*
 * Handles the gallery choice of an image-source dialog by asking the activity to pick an image and
 * then closing the dialog.
 */
package com.fenmevel.smartorder.modules.reclamation;

import android.app.Dialog;
import android.view.View;

class GalleryChoiceListener implements View.OnClickListener
{
    final PasserReclamationActivity activity;
    final int photoIndex;
    final Dialog dialog;

    GalleryChoiceListener( PasserReclamationActivity activity, int photoIndex, Dialog dialog )
    {
        this.activity = activity;
        this.photoIndex = photoIndex;
        this.dialog = dialog;
    }

    public void onClick( View view )
    {
        // The slot index is offset by 5 before it is passed on, so an index of 1 is sent as 6.
        this.activity.pickImage( this.photoIndex + 5 );
        this.dialog.dismiss();
    }
}
