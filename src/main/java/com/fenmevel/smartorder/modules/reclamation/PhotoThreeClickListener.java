/*
 * Opens the image-source dialog with 103 only when the client complaint's second photo field is
 * non-empty; otherwise it shows the image_bouton_trois_validation message in a short toast.
 */
package com.fenmevel.smartorder.modules.reclamation;

import android.view.View;
import android.widget.Toast;

import com.fenmevel.smartorder.R;

class PhotoThreeClickListener implements View.OnClickListener
{
	final PasserReclamationActivity activity;
	
	PhotoThreeClickListener( PasserReclamationActivity activity )
	{
		this.activity = activity;
	}
	
	public void onClick( View view )
	{
		// The third photo can only be taken once the second one is set
		if ( !this.activity.reclamationClient.getPhoto2().equals( "" ) )
		{
			this.activity.showImageSourceDialog( 103 );
		}
		else
		{
			// A toast duration of 0 is LENGTH_SHORT.
			Toast.makeText( this.activity.context, this.activity.getResources().getString( R.string.image_bouton_trois_validation ), 0 ).show();
		}
	}
}
