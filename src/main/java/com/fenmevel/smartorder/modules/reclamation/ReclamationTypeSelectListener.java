/*
 * Stores the complaint type chosen in the spinner on the activity and reloads the reason list for
 * that type.
 */
package com.fenmevel.smartorder.modules.reclamation;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.fenmevel.smartorder.data.models.TypeReclamation;

import java.util.List;

class ReclamationTypeSelectListener implements MaterialSpinner.OnItemSelectedListener<String>
{
	final PasserReclamationActivity activity;
	final List types;
	
	ReclamationTypeSelectListener( PasserReclamationActivity activity, List types )
	{
		this.activity = activity;
		this.types = types;
	}
	
	public void onItemSelected( MaterialSpinner spinner, int position, long id, String item )
	{
		// Position 0 holds no type, so position 2 stores types entry 1.
		if ( position > 0 )
		{
			this.activity.typeReclamation = ( (TypeReclamation)this.types.get( position - 1 ) );
		}
		else
		{
			this.activity.typeReclamation = null;
		}
		// This is called for every selection and passes null when position 0 is chosen.
		this.activity.loadMotifs( this.activity.typeReclamation );
	}
}
