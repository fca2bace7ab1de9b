/*
 * Reacts to a choice in the complaint-reason spinner by storing the chosen reason on the activity
 * and showing or hiding the photo area and form parts according to its flags.
 */
package com.fenmevel.smartorder.modules.reclamation;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.fenmevel.smartorder.data.models.MotifsReclamation;

import java.util.List;

class MotifSelectListener implements MaterialSpinner.OnItemSelectedListener<String>
{
    final PasserReclamationActivity activity;
    final List motifs;

    MotifSelectListener( PasserReclamationActivity activity, List motifs )
    {
        this.activity = activity;
        this.motifs = motifs;
    }

    public void onItemSelected( MaterialSpinner spinner, int position, long id, String item )
    {
        // Position 0 holds no reason, so position p takes motifs entry p - 1, and position 1 gives
        // the first reason.
        if ( position > 0 )
        {
            this.activity.motifsReclamation = ( (MotifsReclamation)this.motifs.get( position - 1 ) );
            if ( this.activity.motifsReclamation.isBoolPhoto() )
            {
                // The photo click listeners are set again each time a reason with photos is
                // chosen.
                this.activity.mPhotosView.setVisibility( 0 );
                this.activity.setPhotoClickListeners();
            }
            else
            {
                this.activity.mPhotosView.setVisibility( 8 );
            }
            // The first true flag in the order article, facture, autre picks the form mode, and 3
            // is used when no flag is set or no reason is chosen.
            if ( this.activity.motifsReclamation.isBoolArticle() )
                this.activity.setFormVisibility( 2 );
            else if ( this.activity.motifsReclamation.isBoolFacture() )
                this.activity.setFormVisibility( 1 );
            else if ( this.activity.motifsReclamation.isBoolAutre() )
                this.activity.setFormVisibility( 0 );
            else
                this.activity.setFormVisibility( 3 );
        }
        else
        {
            this.activity.motifsReclamation = null;
            this.activity.setFormVisibility( 3 );
        }
    }
}
