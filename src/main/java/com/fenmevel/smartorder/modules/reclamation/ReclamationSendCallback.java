/*
 * Handles the result of sending a consumer complaint. On a successful response it confirms to the
 * user and stores the record again, without its image data and marked as synchronized. Whatever
 * the outcome, it schedules a follow-up step one second later, and a network failure uses a
 * different runnable than a received response.
 */
package com.fenmevel.smartorder.modules.reclamation;

import android.os.Handler;
import android.widget.Toast;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.data.models.ReclamationConsommateur;
import com.fenmevel.smartorder.utils.AppLogger;

import app.repository.ReclamationConsommateurRepository;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ReclamationSendCallback implements Callback<ResponseBody>
{
    final PasserReclamationActivity activity;
    /**
     * This is the same record that was sent, and it is the one written back to local storage.
     */
    final ReclamationConsommateur consommateur;

    ReclamationSendCallback( PasserReclamationActivity activity, ReclamationConsommateur consommateur )
    {
        this.activity = activity;
        this.consommateur = consommateur;
    }

    public void onResponse( Call<ResponseBody> call, Response<ResponseBody> response )
    {
        if ( response != null )
        {
            AppLogger.logInfo( "PasserReclamationActivitysendCreated_reclamation_response", response );
            // An unsuccessful HTTP status gets no toast and no storage update.
            if ( response.isSuccessful() )
            {
                Toast.makeText( this.activity.activity, this.activity.getResources().getString( R.string.reclam_envoyee_avec_scces ), 1 ).show();
                ReclamationConsommateurRepository repository = new ReclamationConsommateurRepository( this.activity.context );
                // All five image fields are emptied before storing, so the synchronized copy keeps
                // no image data.
                this.consommateur.setImageBase64( "" );
                this.consommateur.setImageBase642( "" );
                this.consommateur.setImageBase643( "" );
                this.consommateur.setImageBase644( "" );
                this.consommateur.setImageBase645( "" );
                this.consommateur.setSynchronized( true );
                repository.insertOrUpdate( this.consommateur );
            }
        }
        // This runs even when the response is null or isSuccessful() is false, so the follow-up always
        // happens.
        new Handler().postDelayed( new DismissAndRefreshRunnable( this ), 1000L );
    }

    public void onFailure( Call<ResponseBody> call, Throwable throwable )
    {
        // This logs the throwable's cause rather than the throwable itself.
        AppLogger.logError( "onFailure_sendCreatedSilo: ", throwable.getCause() );
        new Handler().postDelayed( new RefreshFormRunnable( this ), 1000L );
    }
}
