/*
 * Opens the image-source dialog with 102 only when the client complaint's first photo field is
 * non-empty; otherwise it shows the image_bouton_deux_validation message in a short toast.
 */
package com.fenmevel.smartorder.modules.reclamation;

import android.view.View;
import android.widget.Toast;

import com.fenmevel.smartorder.R;

class PhotoTwoClickListener implements View.OnClickListener
{
	final PasserReclamationActivity activity;
	
	PhotoTwoClickListener( PasserReclamationActivity activity )
	{
		this.activity = activity;
	}
	
	public void onClick( View view )
	{
		// The second photo can only be taken once the first one is set
		if ( !this.activity.reclamationClient.getPhoto().equals( "" ) )
		{
			this.activity.showImageSourceDialog( 102 );
		}
		else
		{
			// A toast duration of 0 is LENGTH_SHORT.
			Toast.makeText( this.activity.context, this.activity.getResources().getString( R.string.image_bouton_deux_validation ), 0 ).show();
		}
	}
}
