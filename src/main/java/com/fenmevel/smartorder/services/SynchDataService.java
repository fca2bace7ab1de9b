/*
 * Runs as a JobIntentService. When a client is stored and a network is available, it starts a
 * chain of asynchronous Retrofit calls: points of sale first, then the ranking (started by
 * PointDeVenteListCallback), then the current consumer (started by ClassementCallback). The calls
 * are enqueued, so onHandleWork returns before any response arrives. The class also has upload
 * helpers that send the first unsynchronized client balance and the first unsynchronized
 * complaint, plus all unsynchronized game purchases and selfies, with their images scaled,
 * JPEG-compressed and Base64-encoded. The context field is set in onCreate, and every method that
 * reads preferences or builds a repository relies on it.
 */
package com.fenmevel.smartorder.services;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.JobIntentService;
import android.util.Base64;

import app.network.ApiClient;
import app.network.SmartOrderApi;
import app.network.request.ReclamationClientResponse;
import app.repository.AchatJeuRepository;
import app.repository.ClassementJoueurRepository;
import app.repository.ClientRepository;
import app.repository.PointDeVenteRepository;
import app.repository.ReclamationConsommateurRepository;
import app.repository.SelfieUserPointVenteRepository;

import com.fenmevel.smartorder.data.models.AchatJeu;
import com.fenmevel.smartorder.data.models.ClassementJoueurs;
import com.fenmevel.smartorder.data.models.Client;
import com.fenmevel.smartorder.data.models.PointDeVente;
import com.fenmevel.smartorder.data.models.ReclamationConsommateur;
import com.fenmevel.smartorder.data.models.SelfieUserPointVente;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.AppPreferences;
import com.fenmevel.smartorder.utils.CollectionUtils;
import com.fenmevel.smartorder.utils.NetworkUtils;
import com.fenmevel.smartorder.utils.StringUtils;

import retrofit2.Call;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.List;

@SuppressWarnings({"CanBeFinal", "WeakerAccess", "RedundantSuppression"})
public class SynchDataService extends JobIntentService {

    // This is the log prefix. It is package-visible so the callback classes in this package can
    // use it in their own messages.
    static String TAG = "SynchDataService ** SynchDataService";
    // Set to this service in onCreate. It stays null until then, and the repositories and
    // preferences are built from it.
    Context context ;

    private final SmartOrderApi apiService = ApiClient.createService() ;

    // Returns the client stored in preferences. Callers treat null as "no client stored".
    private Client getClient() {
        AppPreferences appPreferences = AppPreferences.getInstance(this.context);
        return appPreferences.getClient() ;
    }

    // Second step of the chain, called from PointDeVenteListCallback after any HTTP response.
    // Without a stored client, the ranking is requested for enterprise id 0.
    final void synchroniserClassement() {
        final ClassementJoueurRepository classementJoueurRepository = new ClassementJoueurRepository(context) ;
        AppLogger.logInfo(TAG + "wsCall synchroniserClassement", "starting");
        final SmartOrderApi apiService = ApiClient.createService() ;
        final Client client = this.getClient();
        long entrepriseId = client != null? this.getEntrepriseId(client) : 0L ;
        Call<List<ClassementJoueurs>> call = apiService.syncConsommateurRanking(entrepriseId) ;
        call.enqueue(new ClassementCallback(this, classementJoueurRepository));
    }

    // Third step of the chain, called from ClassementCallback after either outcome.
    final void synchroniserConsommateur() {
        // Synchroniser le consommateur actuel
        final ClientRepository clientRepository = new ClientRepository(context);
        AppLogger.logInfo(TAG + "wsCall synchroniserConsommateur", "starting");
        final SmartOrderApi apiService = ApiClient.createService();
        final Client storedClient = this.getClient();
        // The client id comes from preferences, but the enterprise id comes from the local
        // database row found by that id. If that row is missing, enterprise id 0 and a null
        // targetClient are passed on.
        long clientId = storedClient != null? this.getClient().getId() : 0L ;
        final Client targetClient = clientRepository.findById(clientId);
        long enterpriseId = targetClient != null? this.getEntrepriseId(targetClient) : 0L ;
        Call<Client> call = apiService.syncConsommateurFinal(clientId, enterpriseId);
        call.enqueue(new ClientSyncCallback(this, targetClient, clientRepository));
    }

    // Uploads only the first unsynchronized client, so one call sends at most one record.
    final void sendSolde() {
        // Envoyer uniquement le premier consommateur non synchronisé
        final ClientRepository clientRepository = new ClientRepository(this.context);
        final Client clientToSync = clientRepository.findFirstUnsynchronized();
        if(clientToSync != null) {
            AppLogger.logInfo("wsCall sendSolde starting", clientToSync);
            final SmartOrderApi apiService = ApiClient.createService();
            // Stamps the device time in epoch milliseconds onto the object being sent, just before
            // the request is enqueued.
            clientToSync.setDateHeureMobile(System.currentTimeMillis());
            apiService.updateScoreConsommateurFinal(clientToSync).enqueue(new SoldeSendCallback(this, clientToSync, clientRepository));
        }
    }

    // Uploads at most one complaint per call, with its images encoded in place first.
    final void sendCreatedReclamation() {
        // Envoyer uniquement la première réclamation non synchronisée
        final ReclamationConsommateurRepository reclamationRepository = new ReclamationConsommateurRepository(context);
        final ReclamationConsommateur reclamationConsommateur = reclamationRepository.findFirstNonSynchronized();
        if(reclamationConsommateur != null) {
            AppLogger.logInfo(TAG + "sendCreated_reclamation", reclamationConsommateur);
            final SmartOrderApi apiService = ApiClient.createService();
            // Runs before the request object is built, so it is built from a complaint whose image
            // fields are already encoded and whose photo paths are already shortened.
            encodeReclamationImages(reclamationConsommateur);
            ReclamationClientResponse ref = new ReclamationClientResponse(reclamationConsommateur);
            apiService.addReclamationConsommateur(ref).enqueue(new ReclamationSendCallback(this, reclamationConsommateur));
        }
    }

    // Encodes the photo of each selfie that has a device path and shortens its stored photo name.
    // It then sends the whole list in one request, including items that have no device path.
    private void sendSelfies(List<SelfieUserPointVente> selfieUserPointVenteList) {
        if (CollectionUtils.isNotEmpty(selfieUserPointVenteList)) {
            AppLogger.logInfo(TAG + "sendSelfie starting");
            final SelfieUserPointVenteRepository selfieUserPointVenteRepository = new SelfieUserPointVenteRepository(this.context);
            for (final SelfieUserPointVente selfieUserPointVente : selfieUserPointVenteList) {
                if (StringUtils.isNotEmpty(selfieUserPointVente.getPathPhotoSurAppareil())) {
                    // Encoding reads getPathPhotoSurAppareil, while the trimming below acts on getPhoto.
                    selfieUserPointVente.setImageBase64(this.encodeImageToBase64(selfieUserPointVente.getPathPhotoSurAppareil()));
                    // Example: a photo value of "/storage/emulated/0/Pictures/a.jpg" becomes
                    // "a.jpg". A value without "storage/" is left unchanged.
                    if (selfieUserPointVente.getPhoto().contains("storage/")) {
                        int slashPos = selfieUserPointVente.getPhoto().lastIndexOf('/');
                        String filePath = selfieUserPointVente.getPhoto().substring(slashPos+1);
                        selfieUserPointVente.setPhoto(filePath);
                    }
                }
            }
            ApiClient.createService().addSelfiesConsommateurClient(selfieUserPointVenteList).enqueue(new SelfieSendCallback(this, selfieUserPointVenteList, selfieUserPointVenteRepository));
        }
    }

    // There is no empty check here; sendAllNonSynchronizedItems only calls this with a non-empty
    // list.
    private void sendAchats(List<AchatJeu> achatJeuxList) {
        AppLogger.logInfo(TAG + "sendAchat starting");
        ApiClient.createService().addAchatsJeuxConsommateur(achatJeuxList).enqueue(new AchatSendCallback(this, achatJeuxList));
    }

    // Starts up to four independent uploads without waiting for any of them. sendSolde and
    // sendCreatedReclamation run their own query for the first unsynchronized record, so the
    // lookups here only decide whether to call them.
    final void sendAllNonSynchronizedItems() {
        AppLogger.logInfo(TAG + "sendAllNonSynchronizedItems");
        final ClientRepository clientRepository = new ClientRepository(context);
        final Client client =  clientRepository.findFirstUnsynchronized();
        if(client != null) {
            this.sendSolde();
        }

        final AchatJeuRepository achatJeuRepository = new AchatJeuRepository(context);
        final List<AchatJeu> achatJeux = achatJeuRepository.findNonSynchronized();
        if(CollectionUtils.isNotEmpty(achatJeux)) {
            AppLogger.logInfo(TAG + "sendAllNonSynchronizedAchat");
            this.sendAchats(achatJeux);
        }

        final ReclamationConsommateurRepository reclamationRepository = new ReclamationConsommateurRepository(context);
        final ReclamationConsommateur reclamationConsommateur = reclamationRepository.findFirstNonSynchronized();
        if(reclamationConsommateur != null) {
            this.sendCreatedReclamation();
        }
        final SelfieUserPointVenteRepository sselfieUserPointVenteRepository = new SelfieUserPointVenteRepository(context);
        final List<SelfieUserPointVente> selfiePointVentes = sselfieUserPointVenteRepository.findNonSynchronized();
        if(CollectionUtils.isNotEmpty(selfiePointVentes)) {
            AppLogger.logInfo(TAG + "sendAllNonSynchronized selfi");
            this.sendSelfies(selfiePointVentes);
        }
    }

    // For each of the five photo slots with a non-empty path, writes the encoded image into the
    // matching Base64 field, then shortens the path to its file name if it contains "storage/". It
    // changes the given object and returns that same object.
    private ReclamationConsommateur encodeReclamationImages(ReclamationConsommateur reclamationConsommateur) {
        // Encoding must happen before the path is shortened, because encodeImageToBase64 opens the
        // file at the full path. A shortened name would no longer point to the file.
        if (StringUtils.isNotEmpty(reclamationConsommateur.getPhoto())){
            reclamationConsommateur.setImageBase64(this.encodeImageToBase64(reclamationConsommateur.getPhoto()));
            if (reclamationConsommateur.getPhoto().contains("storage/")) {
                int slashPos = reclamationConsommateur.getPhoto().lastIndexOf('/');
                String filePath = reclamationConsommateur.getPhoto().substring(slashPos+1);
                reclamationConsommateur.setPhoto(filePath);
            }
        }
        if (StringUtils.isNotEmpty(reclamationConsommateur.getPhoto2())){
            reclamationConsommateur.setImageBase642(this.encodeImageToBase64(reclamationConsommateur.getPhoto2()));
            if (reclamationConsommateur.getPhoto2().contains("storage/")) {
                int slashPos = reclamationConsommateur.getPhoto2().lastIndexOf('/');
                String filePath = reclamationConsommateur.getPhoto2().substring(slashPos+1);
                reclamationConsommateur.setPhoto2(filePath);
            }
        }
        if (StringUtils.isNotEmpty(reclamationConsommateur.getPhoto3())){
            reclamationConsommateur.setImageBase643(this.encodeImageToBase64(reclamationConsommateur.getPhoto3()));
            if (reclamationConsommateur.getPhoto3().contains("storage/")) {
                int slashPos = reclamationConsommateur.getPhoto3().lastIndexOf('/');
                String filePath = reclamationConsommateur.getPhoto3().substring(slashPos+1);
                reclamationConsommateur.setPhoto3(filePath);
            }
        }
        if (StringUtils.isNotEmpty(reclamationConsommateur.getPhoto4())){
            reclamationConsommateur.setImageBase644(this.encodeImageToBase64(reclamationConsommateur.getPhoto4()));
            if (reclamationConsommateur.getPhoto4().contains("storage/")) {
                int slashPos = reclamationConsommateur.getPhoto4().lastIndexOf('/');
                String filePath = reclamationConsommateur.getPhoto4().substring(slashPos+1);
                reclamationConsommateur.setPhoto4(filePath);
            }
        }
        if (StringUtils.isNotEmpty(reclamationConsommateur.getPhoto5())){
            reclamationConsommateur.setImageBase645(this.encodeImageToBase64(reclamationConsommateur.getPhoto5()));
            if (reclamationConsommateur.getPhoto5().contains("storage/")) {
                int slashPos = reclamationConsommateur.getPhoto5().lastIndexOf('/');
                String filePath = reclamationConsommateur.getPhoto5().substring(slashPos+1);
                reclamationConsommateur.setPhoto5(filePath);
            }
        }

        return reclamationConsommateur;
    }

    // Opens the file, decodes it, scales it with scaleBitmap, compresses it to JPEG and returns
    // the bytes as Base64 text.
    private String encodeImageToBase64(String imagePath) {
        File imgFile = new  File(imagePath);
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(imgFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // A missing file gives null, and that null is stored in the image field the caller
            // sets.
            return null;
        }
        Bitmap bm = this.scaleBitmap(BitmapFactory.decodeStream(fis), true);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 20 out of 100 keeps the upload small at the cost of image detail.
        bm.compress(Bitmap.CompressFormat.JPEG, 20, baos); //bm is the bitmap object
        byte[] byteArrayImage = baos.toByteArray();

        // Base64.DEFAULT wraps the output with line breaks, so the text is multi-line.
        return Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
    }

    // Scales the image so that its longer side takes the length of its shorter side, keeping the
    // aspect ratio. Example: 4000x3000 gives shorterSide 3000, scaleWidth 0.75 and scaleHeight
    // 1.0, so the minimum 0.75 yields 3000x2250. A portrait 3000x4000 yields 2250x3000. A square
    // image keeps its size.
    private Bitmap scaleBitmap(Bitmap bitmapToScale, boolean filter) {
        float shorterSide = bitmapToScale.getWidth();
        if (bitmapToScale.getWidth() > bitmapToScale.getHeight()) {
            shorterSide = bitmapToScale.getHeight();
        }
        // resize the bit map
        float scaleWidth = (shorterSide  / bitmapToScale.getWidth());
        float scaleHeight = (shorterSide  / bitmapToScale.getHeight());
        float scale = Math.min(scaleWidth, scaleHeight);
        return Bitmap.createScaledBitmap(bitmapToScale, Math.round(bitmapToScale.getWidth() * scale), Math.round(bitmapToScale.getHeight() * scale), filter);
    }

    // Gives 0 for a null client, the same value the callers use when no client is stored.
    private long getEntrepriseId(Client client) {
        long id = client != null? client.getIdEntreprise() : 0 ;

        return id ;
    }

    // First step of the chain. The stored last sync date is sent to the server and also handed to
    // the callback, which uses it to choose between an incremental load and a full load.
    private void synchroniserListClient() {
        final PointDeVenteRepository clientListRepository = new PointDeVenteRepository(context) ;
        AppLogger.logInfo(TAG + "wsCall synchroniserListClient", "starting");
        final SmartOrderApi apiService = ApiClient.createService() ;
        Long lastSynchroDate = clientListRepository.getLastSynchroDate();
        final Client client = this.getClient();
        long entrepriseId = client != null? this.getEntrepriseId(client) : 0L ;
        Call<List<PointDeVente>> call = apiService.syncPointsDeVente(lastSynchroDate, entrepriseId);
        call.enqueue(new PointDeVenteListCallback(this, lastSynchroDate, clientListRepository));
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Every helper that builds a repository or reads preferences depends on this assignment.
        this.context = this;

        AppLogger.logDebug(TAG, "SynchDataService ** SynchDataService onCreate") ;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        AppLogger.logDebug(TAG, "SynchDataService ** SynchDataService onDestroy") ;
    }

    // Sync work request
    public static void enqueueWork(Context context, Intent work) {
        // JobIntentService requires the same job id for every enqueue of one service class. 129
        // differs from the ids the other services in this package use.
        JobIntentService.enqueueWork(context, SynchDataService.class, 129, work);
    }

    @Override
    public boolean onStopCurrentWork() {
        AppLogger.logDebug(TAG, "SynchDataService ** SynchDataService onStopCurrentWork") ;
        return super.onStopCurrentWork();
    }

    @Override
    protected void onHandleWork(Intent intent) {
        AppLogger.logDebug(TAG, "SynchDataService ** SynchDataService onHandleWork");

        // Without a stored client or a network, nothing is requested. With both, only the first
        // step starts here; the later steps run from the callbacks.
        if( (this.getClient() != null) && NetworkUtils.isNetworkAvailable(context)) {
            this.synchroniserListClient();
        }

        if (isStopped()) return;
    }
}
