/*
 * Opens the image-source dialog with 101 on every tap, without the checks that the other photo
 * listeners make.
 */
package com.fenmevel.smartorder.modules.reclamation;

import android.view.View;

class PhotoOneClickListener implements View.OnClickListener
{
    final PasserReclamationActivity activity;

    PhotoOneClickListener( PasserReclamationActivity activity )
    {
        this.activity = activity;
    }

    public void onClick( View view )
    {
        this.activity.showImageSourceDialog( 101 );
    }
}
