/*
 * A JobIntentService that, when a client is stored and a network is available, fetches the current
 * consumer by its stored id and enterprise id. It passes the response to HistoriqueClientCallback
 * through SynchEventAndNewsService.executeBlocking, so the call runs synchronously on the worker
 * thread. The request is built the same way as in SynchDataService.synchroniserConsommateur, but
 * this version blocks instead of enqueueing and uses a different callback. The context field is
 * set in onCreate and must be in place before the sync runs.
 */
package com.fenmevel.smartorder.services;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.JobIntentService;

import app.network.ApiClient;
import app.network.SmartOrderApi;
import app.repository.ClientRepository;

import com.fenmevel.smartorder.data.models.Client;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.AppPreferences;
import com.fenmevel.smartorder.utils.NetworkUtils;

import retrofit2.Call;

@SuppressWarnings({"CanBeFinal", "WeakerAccess", "RedundantSuppression"})
public class SynchHistoriqueCodeService extends JobIntentService {

    static String TAG = "SynchDataService ** SynchHistoriqueCodeService ";
    private Context context ;

    private final SmartOrderApi apiService = ApiClient.createService() ;

    private Client getClient() {
        AppPreferences appPreferences = AppPreferences.getInstance(this.context);
        return appPreferences.getClient() ;
    }

    // The client id comes from preferences, while the enterprise id comes from the local database
    // row found by that id. If that row is missing, enterprise id 0 and a null targetClient reach
    // the callback.
    private void synchroniserConsommateur() {
        // Synchroniser le consommateur actuel
        final ClientRepository clientRepository = new ClientRepository(this.context);
        AppLogger.logInfo(TAG + "wsCall synchroniserConsommateur", "starting");
        final SmartOrderApi apiService = ApiClient.createService();
        final Client client = this.getClient();
        long clientId = client != null? this.getClient().getId() : 0L ;
        final Client targetClient = clientRepository.findById(clientId);
        long enterpriseId = targetClient != null? this.getEntrepriseId(targetClient) : 0L ;
        Call<Client> call = apiService.syncConsommateurFinal(clientId, enterpriseId);
        SynchEventAndNewsService.executeBlocking(call, new HistoriqueClientCallback(this, targetClient, clientRepository));
    }


    @Override
    public void onCreate() {
        super.onCreate();

        this.context = this;

        AppLogger.logDebug(TAG, "SynchDataService ** SynchHistoriqueCodeService onCreate") ;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        AppLogger.logDebug(TAG, "SynchDataService ** SynchHistoriqueCodeService onDestroy") ;
    }

    // Sync work request
    public static void enqueueWork(Context context, Intent work) {
        // Job id 126 must stay the same for every enqueue of this class and differs from the ids
        // of the other services here.
        JobIntentService.enqueueWork(context, SynchHistoriqueCodeService.class, 126, work);
    }

    @Override
    public boolean onStopCurrentWork() {
        AppLogger.logDebug(TAG, "SynchDataService ** SynchHistoriqueCodeService onStopCurrentWork") ;
        return super.onStopCurrentWork();
    }

    @Override
    protected void onHandleWork(Intent intent) {
        AppLogger.logDebug(TAG, "SynchDataService ** SynchHistoriqueCodeService onHandleWork");

        // Runs only with a stored client and a network. The response is handled before this method
        // returns.
        if( (this.getClient() != null) && NetworkUtils.isNetworkAvailable(context)) {
            this.synchroniserConsommateur();
        }

        if (isStopped()) return;
    }

    // Gives 0 for a null client; synchroniserConsommateur also uses 0 when no local row is found.
    private long getEntrepriseId(Client client) {
        long id = client != null? client.getIdEntreprise() : 0 ;

        return id ;
    }

}
