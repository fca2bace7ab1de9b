/*
 * Handles the complaint form's submit button. A reason must be chosen and no submission may be
 * under way, and when authenticated is false five field checks must pass first. The record is then
 * built, the submitting flag is set and a non-cancelable progress dialog is shown. For consumer
 * records the copy is stored locally, then sent if the network is up, or followed by a delayed
 * refresh if it is not.
 */
package com.fenmevel.smartorder.modules.reclamation;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.utils.NetworkUtils;
import com.fenmevel.smartorder.utils.StringUtils;

/**
 * Validates the complaint form and starts submission along one of three paths, chosen by
 * authenticated and consumer.
 */
class SubmitReclamationListener implements View.OnClickListener
{
    final PasserReclamationActivity activity;

    SubmitReclamationListener( PasserReclamationActivity activity )
    {
        this.activity = activity;
    }

    public void onClick( View view )
    {
        if ( this.activity.motifsReclamation != null )
        {
            // submitting becomes true once a submission starts, so any later tap returns here.
            if ( this.activity.submitting )
                return;
            // These checks run only when authenticated is false: the email must be non-empty and
            // valid, the full name non-empty, the CIN at least 8 characters and the phone exactly
            // 8 characters, so both a 7-digit and a 9-digit phone fail.
            if ( ( !this.activity.authenticated ) && ( ( !StringUtils.isNotEmpty( this.activity.mEdtUserEmail.getText().toString() ) ) || ( !PasserReclamationActivity.isValidEmail( this.activity.mEdtUserEmail.getText().toString() ) ) || ( !StringUtils.isNotEmpty( this.activity.mEdtUserFullname.getText().toString() ) ) || ( this.activity.mEdtUserCin.getText().toString().length() < 8 ) || ( this.activity.mEdtUserTel.getText().toString().length() != 8 ) ) )
            {
                // Only the first failing check, in the same order, shows a long toast, and no
                // submission starts.
                if ( ( !StringUtils.isNotEmpty( this.activity.mEdtUserEmail.getText().toString() ) ) || ( !PasserReclamationActivity.isValidEmail( this.activity.mEdtUserEmail.getText().toString() ) ) )
                    Toast.makeText( this.activity.activity, this.activity.getResources().getString( R.string.email_no_valid ), 1 ).show();
                else if ( !StringUtils.isNotEmpty( this.activity.mEdtUserFullname.getText().toString() ) )
                    Toast.makeText( this.activity.activity, this.activity.getResources().getString( R.string.saisir_name ), 1 ).show();
                else if ( this.activity.mEdtUserCin.getText().toString().length() < 8 )
                    Toast.makeText( this.activity.activity, this.activity.getResources().getString( R.string.num_no_valid ), 1 ).show();
                else if ( this.activity.mEdtUserTel.getText().toString().length() != 8 )
                    Toast.makeText( this.activity.activity, this.activity.getResources().getString( R.string.name_no_valid ), 1 ).show();
            }
            else if ( this.activity.authenticated )
            {
                // Authenticated and not consumer: a client complaint is built but not sent here. A
                // refresh runs two seconds later.
                if ( !this.activity.consumer )
                {
                    // When validateForm returns false nothing is shown here and submitting stays
                    // false, so the user can tap again.
                    if ( this.activity.validateForm() )
                    {
                        this.activity.fillReclamationClient();
                        // submitting is set only after a record was built, so a null result leaves
                        // the button usable.
                        if ( this.activity.reclamationClient != null )
                        {
                            this.activity.submitting = true;
                            this.activity.progressDialog.setMessage( this.activity.getResources().getString( R.string.create_reclam ) );
                            this.activity.progressDialog.show();
                            // The dialog is made non-cancelable so the back key cannot close it
                            // while the delayed step is pending.
                            this.activity.progressDialog.setCancelable( false );
                            new Handler().postDelayed( new PasserEtatRefreshRunnable( this ), 2000L );
                        }
                    }
                }
                else if ( this.activity.validateForm() )
                {
                    // This branch uses fillConsommateurFromSession and the unauthenticated branch
                    // uses fillConsommateurFromForm; both must leave reclamationConsommateur
                    // non-null to continue.
                    this.activity.fillConsommateurFromSession();
                    if ( this.activity.reclamationConsommateur != null )
                    {
                        this.activity.submitting = true;
                        this.activity.progressDialog.setMessage( this.activity.getResources().getString( R.string.create_reclam ) );
                        this.activity.progressDialog.show();
                        this.activity.progressDialog.setCancelable( false );
                        // The record is stored before the network check, so it is kept locally
                        // even when no network is available and no send is tried.
                        this.activity.saveConsommateurLocally( this.activity.reclamationConsommateur );
                        // With no network no send is attempted, and a refresh runnable is posted
                        // to run two seconds later instead.
                        if ( NetworkUtils.isNetworkAvailable( this.activity.context ) )
                            this.activity.sendConsommateur( this.activity.reclamationConsommateur );
                        else
                            new Handler().postDelayed( new PasserFormRefreshRunnable( this ), 2000L );
                    }
                }
            }
            else if ( this.activity.validateForm() )
            {
                // This follows the same steps as the authenticated consumer branch but with a
                // different fill method and refresh runnable.
                this.activity.fillConsommateurFromForm();
                if ( this.activity.reclamationConsommateur != null )
                {
                    this.activity.submitting = true;
                    this.activity.progressDialog.setMessage( this.activity.getResources().getString( R.string.create_reclam ) );
                    this.activity.progressDialog.show();
                    this.activity.progressDialog.setCancelable( false );
                    this.activity.saveConsommateurLocally( this.activity.reclamationConsommateur );
                    if ( NetworkUtils.isNetworkAvailable( this.activity.context ) )
                        this.activity.sendConsommateur( this.activity.reclamationConsommateur );
                    else
                        new Handler().postDelayed( new PasserFormRefreshRunnableAlt( this ), 2000L );
                }
            }
        }
        else
            Toast.makeText( this.activity.activity, this.activity.getResources().getString( R.string.choisir_motif_reclam ), 1 ).show();
    }
}
