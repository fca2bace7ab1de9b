/*
 * Pulls reference data (operators, professions, age brackets) from the server and pushes locally
 * stored records not yet synchronized, with every Retrofit call enqueued asynchronously. onCreate
 * reads the company id and starts the operator request, but only when a network is available; each
 * callback object is built with this activity and the repository it needs. sendAllNonSynchronized
 * fires each pending upload without waiting for any of them, then schedules
 * RestartSynchronizeRunnable five seconds later. Images attached to complaints and selfies are
 * read from their device path, scaled, JPEG-compressed and Base64-encoded into the outgoing
 * objects before sending.
 */
package com.fenmevel.smartorder.modules.synchronization;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;

import app.network.ApiClient;
import app.network.SmartOrderApi;
import app.network.request.ReclamationClientResponse;
import app.repository.AchatJeuRepository;
import app.repository.ClientRepository;
import app.repository.HistoriqueCodeRechargeRepository;
import app.repository.OperateurRepository;
import app.repository.ProfessionRepository;
import app.repository.ReclamationConsommateurRepository;
import app.repository.SelfieUserPointVenteRepository;
import app.repository.TrancheAgeRepository;
import app.config.AppConstants;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.bases.BaseActivity;
import com.fenmevel.smartorder.data.models.AchatJeu;
import com.fenmevel.smartorder.data.models.Client;
import com.fenmevel.smartorder.data.models.HistoriqueCodeRecharge;
import com.fenmevel.smartorder.data.models.Operateur;
import com.fenmevel.smartorder.data.models.Profession;
import com.fenmevel.smartorder.data.models.ReclamationConsommateur;
import com.fenmevel.smartorder.data.models.SelfieUserPointVente;
import com.fenmevel.smartorder.data.models.TrancheAge;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.CollectionUtils;
import com.fenmevel.smartorder.utils.NetworkUtils;
import com.fenmevel.smartorder.utils.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class ExportDataActivity extends BaseActivity {

    /**
     * Filled by ExportDataActivity_ViewBinding when ButterKnife.bind runs in onCreate.
     */
    LottieAnimationView mAnimationView;
    /**
     * Company id sent with every reference-data request; it stays 0 until onCreate copies
     * AppConstants.configValue, so the synchroniser methods must not run before that.
     */
    private long idEntreprise = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_export_data);
        ButterKnife.bind(this);
        idEntreprise = AppConstants.configValue;

        // onCreate already runs on the UI thread, so runOnUiThread executes the stop-animation
        // runnable at once, before any request starts; with no network, onCreate starts nothing
        // else.
        ExportDataActivity.this.runOnUiThread(new StopAnimationRunnable(this));
        if (NetworkUtils.isNetworkAvailable(context)) {
            synchroniserOperateurs();
        }
    }

    final void continueAfterDelay() {
        // A no-argument Handler uses the current thread's Looper; the 5000 ms delay is counted
        // from this call, not from the end of any enqueued upload.
        new Handler().postDelayed(new RestartSynchronizeRunnable(this), 5000L);
    }

    /**
     * Only an authenticated session sends all five kinds of pending data; otherwise just the first
     * pending complaint goes out. Each lookup here only decides whether to call a sender:
     * sendClientBalance, sendReclamation and sendRechargeCode repeat their own query. Both the
     * online and offline paths end in continueAfterDelay, so the restart is scheduled either way.
     */
    final void sendAllNonSynchronized() {
        AppLogger.logInfo(" ExportDataActivity:  sendAllNonSynchronized Items");
        if (NetworkUtils.isNetworkAvailable(context)) {

            if (authenticated) {
                final ClientRepository clientDao = new ClientRepository(context);
                final Client client = clientDao.findFirstUnsynchronized();
                if (client != null) {
                    AppLogger.logInfo(" ExportDataActivity:  sendAllNonSynchronized client");
                    sendClientBalance();
                }
                final AchatJeuRepository achatJeuDao = new AchatJeuRepository(context);
                final List<AchatJeu> listAchats = achatJeuDao.findNonSynchronized();
                if (CollectionUtils.isNotEmpty(listAchats)) {
                    AppLogger.logInfo(" ExportDataActivity:  sendAllNonSynchronized Achat");
                    sendAchats(listAchats);
                }
                final ReclamationConsommateurRepository reclamDao = new ReclamationConsommateurRepository(context);
                final ReclamationConsommateur reclamation = reclamDao.findFirstNonSynchronized();
                if (reclamation != null) {
                    AppLogger.logInfo(" ExportDataActivity:  sendAllNonSynchronized reclam");
                    sendReclamation();
                }
                final SelfieUserPointVenteRepository selfieDao = new SelfieUserPointVenteRepository(context);
                final List<SelfieUserPointVente> listSelfies = selfieDao.findNonSynchronized();
                if (CollectionUtils.isNotEmpty(listSelfies)) {
                    AppLogger.logInfo(" ExportDataActivity:  sendAllNonSynchronized selfi");
                    sendSelfies(listSelfies);
                }
                final HistoriqueCodeRechargeRepository historiqueDao = new HistoriqueCodeRechargeRepository(context);
                final HistoriqueCodeRecharge hCodeRecharge = historiqueDao.findNonSynchronized();
                if (hCodeRecharge != null) {
                    AppLogger.logInfo(" ExportDataActivity:  sendAllNonSynchronized reclam");
                    sendRechargeCode();
                }
            } else {
                final ReclamationConsommateurRepository reclamDao = new ReclamationConsommateurRepository(context);
                final ReclamationConsommateur reclamation = reclamDao.findFirstNonSynchronized();
                if (reclamation != null) {
                    AppLogger.logInfo(" ExportDataActivity:  sendAllNonSynchronized reclam non connectee");
                    sendReclamation();
                }
            }
            continueAfterDelay();
        } else {
            continueAfterDelay();
        }

    }

    /**
     * Sends only the single entry findNonSynchronized returns, and hands that entry and the
     * repository to SendCodeRechargeCallback; further entries wait for a later pass.
     */
    final void sendRechargeCode() {
        final HistoriqueCodeRechargeRepository historiqueDao = new HistoriqueCodeRechargeRepository(context);
        final HistoriqueCodeRecharge hCodeRecharge = historiqueDao.findNonSynchronized();
        if (hCodeRecharge != null) {
            final SmartOrderApi api = ApiClient.createService();
            final Call<ResponseBody> call = api.updateAffectationCodeRecharge(hCodeRecharge);
            call.enqueue(new SendCodeRechargeCallback(this, hCodeRecharge, historiqueDao));
        }
    }

    /**
     * Sends one unsynchronized client per call; any other pending clients are left for a later
     * pass.
     */
    final void sendClientBalance() {
        final ClientRepository clientDao = new ClientRepository(context);
        final Client client = clientDao.findFirstUnsynchronized();
        if (client != null) {
            final SmartOrderApi api = ApiClient.createService();
            AppLogger.logInfo("wsCall sendSolde starting", client);

            Call<ResponseBody> call = api.updateScoreConsommateurFinal(client);
            call.enqueue(new SendSoldeCallback(this, client, clientDao));
        }
    }

    /**
     * Only the first pending complaint is sent per call.
     */
    final void sendReclamation() {
        final ReclamationConsommateurRepository reclamDao = new ReclamationConsommateurRepository(context);
        final ReclamationConsommateur reclamation = reclamDao.findFirstNonSynchronized();
        if (reclamation != null) {
            AppLogger.logInfo(" ExportDataActivity:  sendCreated_reclamation", reclamation);
            final SmartOrderApi api = ApiClient.createService();
            // Runs before ReclamationClientResponse is built, so the wrapper is made from a
            // reclamation that already holds its Base64 images and shortened file names.
            encodeReclamationImages(reclamation);
            final ReclamationClientResponse request = new ReclamationClientResponse(reclamation);
            final Call<ResponseBody> recCall = api.addReclamationConsommateur(request);
            recCall.enqueue(new SendReclamationCallback(this, reclamation));
        }
    }

    private void synchroniserOperateurs() {
        final OperateurRepository operateurDao = new OperateurRepository(context);
        AppLogger.logInfo(" ExportDataActivity:  wsCall synchroniserOperateur", "starting");
        final SmartOrderApi api = ApiClient.createService();
        // The request carries operateurDao's last sync date together with idEntreprise.
        final Call<List<Operateur>> operateurCall = api.syncOperateurs(operateurDao.findLastSyncDate(), idEntreprise);
        operateurCall.enqueue(new OperateurCallback2(this, operateurDao));
    }

    final void synchroniserProfessions() {
        final ProfessionRepository professionDao = new ProfessionRepository(context);
        AppLogger.logInfo(" ExportDataActivity:  wsCall synchroniserProfession", "starting");
        final SmartOrderApi api = ApiClient.createService();

        // The same synchroDate goes into both the request and ProfessionCallback2, so the callback
        // gets the date this request used rather than one read again after rows are written.
        final Long synchroDate = professionDao.getLastSynchroDate();

        final Call<List<Profession>> professionCall = api.syncProfessions(synchroDate, idEntreprise);
        professionCall.enqueue(new ProfessionCallback2(this, synchroDate, professionDao));
    }

    final void synchroniserTrancheAges() {
        final TrancheAgeRepository trancheAgeDao = new TrancheAgeRepository(context);
        AppLogger.logInfo(" ExportDataActivity:  wsCall synchroniserTrancheAge", "starting");
        final SmartOrderApi api = ApiClient.createService();

        // As with professions, one lastSyncDate value feeds both the request and
        // TrancheAgeCallback2.
        final Long lastSyncDate = trancheAgeDao.lastSynchDate();
        final Call<List<TrancheAge>> trancheAgeCall = api.syncTranchesAge(lastSyncDate, idEntreprise);
        trancheAgeCall.enqueue(new TrancheAgeCallback2(this, lastSyncDate, trancheAgeDao));
    }

    private void sendAchats(final List<AchatJeu> listAchats) {
        AppLogger.logInfo(" ExportDataActivity:  sendAchat starting");
        final SmartOrderApi api = ApiClient.createService();
        // All pending purchases go out in a single request, and SendAchatCallback receives that
        // same list.
        final Call<ResponseBody> achatCall = api.addAchatsJeuxConsommateur(listAchats);
        achatCall.enqueue(new SendAchatCallback(this, listAchats));
    }

    private void sendSelfies(final List<SelfieUserPointVente> listSelfies) {
        if (CollectionUtils.isNotEmpty(listSelfies)) {
            AppLogger.logInfo(" ExportDataActivity:  sendSelfie starting");
            final SelfieUserPointVenteRepository selfieDao = new SelfieUserPointVenteRepository(context);

            for (final SelfieUserPointVente selfie : listSelfies) {
                // Only selfies with a device path get an image. The image is read from that path,
                // while the separate photo field is cut to the text after the last '/'; e.g.
                // '/storage/emulated/0/s1.jpg' becomes 's1.jpg'.
                if (StringUtils.isNotEmpty(selfie.getPathPhotoSurAppareil())) {
                    selfie.setImageBase64(encodeImageBase64(selfie.getPathPhotoSurAppareil()));
                    if (selfie.getPhoto().contains("storage/")) {
                        selfie.setPhoto(selfie.getPhoto().substring(selfie.getPhoto().lastIndexOf('/') + 1));
                    }
                }
            }
            // The list objects were changed in place above, so the request and SendSelfieCallback
            // both see the encoded images and shortened names.
            final SmartOrderApi api = ApiClient.createService();
            final Call<ResponseBody> selfieCall = api.addSelfiesConsommateurClient(listSelfies);
            selfieCall.enqueue(new SendSelfieCallback(this, listSelfies, selfieDao));
        }
    }

    /**
     * Treats all five photo slots alike. When a slot's path is non-empty, the image is encoded
     * from the full path first, and only then is the path cut to a bare file name if it contains
     * 'storage/'. Swapping the two steps would make encodeImageBase64 open just the file name. The
     * object is changed in place and also returned.
     */
    private ReclamationConsommateur encodeReclamationImages(final ReclamationConsommateur reclamationConsommateur) {
        if (StringUtils.isNotEmpty(reclamationConsommateur.getPhoto())) {
            reclamationConsommateur.setImageBase64(encodeImageBase64(reclamationConsommateur.getPhoto()));
            if (reclamationConsommateur.getPhoto().contains("storage/")) {
                reclamationConsommateur.setPhoto(reclamationConsommateur.getPhoto().substring(reclamationConsommateur.getPhoto().lastIndexOf('/') + 1));
            }
        }
        if (StringUtils.isNotEmpty(reclamationConsommateur.getPhoto2())) {
            reclamationConsommateur.setImageBase642(encodeImageBase64(reclamationConsommateur.getPhoto2()));
            if (reclamationConsommateur.getPhoto2().contains("storage/")) {
                reclamationConsommateur.setPhoto2(reclamationConsommateur.getPhoto2().substring(reclamationConsommateur.getPhoto2().lastIndexOf('/') + 1));
            }
        }
        if (StringUtils.isNotEmpty(reclamationConsommateur.getPhoto3())) {
            reclamationConsommateur.setImageBase643(encodeImageBase64(reclamationConsommateur.getPhoto3()));
            if (reclamationConsommateur.getPhoto3().contains("storage/")) {
                reclamationConsommateur.setPhoto3(reclamationConsommateur.getPhoto3().substring(reclamationConsommateur.getPhoto3().lastIndexOf('/') + 1));
            }
        }
        if (StringUtils.isNotEmpty(reclamationConsommateur.getPhoto4())) {
            reclamationConsommateur.setImageBase644(encodeImageBase64(reclamationConsommateur.getPhoto4()));
            if (reclamationConsommateur.getPhoto4().contains("storage/")) {
                reclamationConsommateur.setPhoto4(reclamationConsommateur.getPhoto4().substring(reclamationConsommateur.getPhoto4().lastIndexOf('/') + 1));
            }
        }
        if (StringUtils.isNotEmpty(reclamationConsommateur.getPhoto5())) {
            reclamationConsommateur.setImageBase645(encodeImageBase64(reclamationConsommateur.getPhoto5()));
            if (reclamationConsommateur.getPhoto5().contains("storage/")) {
                reclamationConsommateur.setPhoto5(reclamationConsommateur.getPhoto5().substring(reclamationConsommateur.getPhoto5().lastIndexOf('/') + 1));
            }
        }
        return reclamationConsommateur;
    }

    /**
     * Reads the image at the given path, scales it, compresses it as JPEG and returns it Base64-encoded.
     */
    private String encodeImageBase64(final String pathPhoto) {
        final File file = new File(pathPhoto);
        FileInputStream fis = null;
        try {
            // A missing file is caught here, and null is returned, which the caller stores as the
            // Base64 field.
            fis = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeStream(fis);
        bitmap = scaleBitmap(bitmap, true);
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // JPEG quality 20 on the 0–100 scale trades image detail for a smaller upload.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 20, baos);
        final byte[] b = baos.toByteArray();

        // Base64.DEFAULT inserts line breaks into the encoded text.
        final String imageEncoded = Base64.encodeToString(b, Base64.DEFAULT);
        return imageEncoded;
    }

    private Bitmap scaleBitmap(final Bitmap bitmap, final boolean filter) {
        // The scale factor is shorter side divided by longer side, so the longer side shrinks to
        // the shorter side's length; e.g. 4000x3000 gives ratios 0.75 and 1.0, factor 0.75, and a
        // 3000x2250 result, while a square image keeps its size.
        final float minSize = bitmap.getWidth() > bitmap.getHeight() ? bitmap.getHeight() : bitmap.getWidth();
        final float widthRatio = minSize / bitmap.getWidth();
        final float heightRatio = minSize / bitmap.getHeight();
        final float scaleFactor = Math.min(widthRatio, heightRatio);
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scaleFactor), Math.round(bitmap.getHeight() * scaleFactor), filter);
    }
}
