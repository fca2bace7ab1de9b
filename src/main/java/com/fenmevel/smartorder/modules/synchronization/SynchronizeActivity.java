/*
 * Runs the start-up download chain that refreshes local tables from the server, then schedules
 * background alarms and opens MainAcivity. onCreate clears already-synchronized images, picks
 * idEntreprise and records fullSync. When online, it starts with syncOperators. Each sync method
 * reads its repository's last sync date, makes one enqueued call and hands the result to a
 * callback object that is given this activity, so the next package-visible step can be called from
 * there. finishSynchronization ends the chain and runs at once when there is no network.
 * idEntreprise, client and authenticated are shared across steps.
 */
package com.fenmevel.smartorder.modules.synchronization;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import app.config.AppConstants;
import app.network.ApiClient;
import app.network.SmartOrderApi;
import app.repository.AchatJeuRepository;
import app.repository.ArticleRepository;
import app.repository.CategorieRepository;
import app.repository.ClassementJoueurRepository;
import app.repository.ClientRepository;
import app.repository.EventsRepository;
import app.repository.ImageRepository;
import app.repository.MotifsReclamationRepository;
import app.repository.NewsRepository;
import app.repository.OperateurRepository;
import app.repository.PointDeVenteRepository;
import app.repository.PointsAConvertirRepository;
import app.repository.ProfessionRepository;
import app.repository.ReclamationConsommateurRepository;
import app.repository.SelfieUserPointVenteRepository;
import app.repository.TrancheAgeRepository;
import app.repository.TypeReclamationRepository;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.bases.BaseActivity;
import com.fenmevel.smartorder.data.models.Images;
import com.fenmevel.smartorder.modules.main.MainAcivity;
import com.fenmevel.smartorder.services.ConverionReceiver;
import com.fenmevel.smartorder.services.PointVenteBonusProcheReceiver;
import com.fenmevel.smartorder.services.SynchDataReceiver;
import com.fenmevel.smartorder.services.SynchEventAndNewsReceiver;
import com.fenmevel.smartorder.services.SynchReclamReciever;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.AppPreferences;
import com.fenmevel.smartorder.utils.CollectionUtils;
import com.fenmevel.smartorder.utils.ImageFileUtils;
import com.fenmevel.smartorder.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SynchronizeActivity extends BaseActivity {
    /**
     * Bound to R.id.animation_view by ButterKnife.bind in onCreate.
     */
    LottieAnimationView lottieAnimView;

    /**
     * Starts at 0 and is overwritten in onCreate before the first request is made.
     */
    private long idEntreprise = 0;
    /**
     * Created in deleteSynchronizedImages during onCreate. syncImages reuses it, so syncImages
     * must not run before onCreate.
     */
    ImageRepository imageRepository;
    /**
     * Holds the last list of unsynchronized images read by syncImages; deleteSynchronizedImages
     * uses its own local list of the same name.
     */
    private List<Images> images = new ArrayList<>();
    /**
     * Set from authenticated before the chain starts; adds the signed-in steps (consumer
     * reclamations and the consumer refresh).
     */
    boolean fullSync;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Fullscreen is set before setContentView, so the window is already fullscreen when the
        // layout is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_synchronize);
        // Must follow setContentView because the bound view is looked up in the inflated layout.
        ButterKnife.bind(this);
        // Runs before any request, so rows flagged by an earlier syncImages are removed from the
        // image table first.
        deleteSynchronizedImages();

        AppLogger.logInfo(" SynchronizeActivity: " + " isConnected = " + authenticated);
        // Every sync call except the recharge, selfie and purchase ones sends idEntreprise as its
        // last argument. It keeps the config value unless the next check replaces it.
        idEntreprise = AppConstants.configValue;

        // Replaced only for an authenticated, non-consumer session with a loaded client.
        if (authenticated && !consumer && client != null) {
            idEntreprise = client.getIdEntreprise();
        }

        runOnUiThread(new AnimationHider(this));

        // Only the first run through this screen sees the flag set; it is cleared here so later
        // launches read false.
        if (AppPreferences.getInstance(context).isFirstTimeLaunch()) {
            AppPreferences.getInstance(context).setFirstTimeLaunch(false);
        }
        fullSync = authenticated;
        // The requests are enqueued asynchronously, so onCreate returns while the chain is still
        // running.
        syncIfConnected(authenticated);

    }

    /**
     * Sync Opérateurs
     */
    private void syncIfConnected(final boolean isAuthenticated) {
        // Offline, no request is made. The activity goes straight to finishSynchronization, which
        // still schedules alarms and opens MainAcivity.
        if (NetworkUtils.isConnected(context)) {
            // Both branches pass the same value on, so syncOperators receives isAuthenticated
            // unchanged.
            if (isAuthenticated) {
                syncOperators(true);
            } else {
                syncOperators(false);
            }
        } else {
            finishSynchronization();
        }
    }

    /**
     * Sync operators
     */

    private void syncOperators(final boolean isAuthenticated) {
        final OperateurRepository operateurRepository = new OperateurRepository(context);
        AppLogger.logInfo(" SynchronizeActivity: " + " wsCall synchroniserOperateur", "starting");

        SmartOrderApi service = ApiClient.createService();
        // The locally stored last sync date goes to the server with idEntreprise. The chain
        // continues from OperateurCallback.
        Long maxDateSynchro = operateurRepository.findLastSyncDate();
        service.syncOperateurs(maxDateSynchro, idEntreprise)
                .enqueue(new OperateurCallback(this, operateurRepository, isAuthenticated));
    }

    /**
     * Sends the stored profession sync date with idEntreprise. ProfessionCallback receives that
     * same date and the flag to carry along.
     */
    final void syncProfessions(boolean isAuthenticated) {
        final ProfessionRepository professionRepository = new ProfessionRepository(context);
        AppLogger.logInfo(" SynchronizeActivity: " + " wsCall synchroniserProfession", "starting");

        SmartOrderApi service = ApiClient.createService();
        Long maxDateSynchro = professionRepository.getLastSynchroDate();
        service.syncProfessions(maxDateSynchro, idEntreprise)
                .enqueue(new ProfessionCallback(this, maxDateSynchro, professionRepository, isAuthenticated));
    }


    /**
     * Same pattern for age brackets: the stored date goes to both the server and
     * TrancheAgeCallback, together with the flag.
     */
    final void syncAgeBrackets(boolean isAuthenticated) {
        final TrancheAgeRepository trancheAgeRepository = new TrancheAgeRepository(context);
        AppLogger.logInfo(" SynchronizeActivity: " + " wsCall synchroniserTrancheAge", "starting");

        SmartOrderApi service = ApiClient.createService();
        Long maxDateSynchro = trancheAgeRepository.lastSynchDate();
        service.syncTranchesAge(maxDateSynchro, idEntreprise)
                .enqueue(new TrancheAgeCallback(this, maxDateSynchro, trancheAgeRepository, isAuthenticated));
    }

    /**
     * finish Synchronization
     */

    final void finishSynchronization() {

        // The events-and-news alarm is set for every session, and the other four alarms only when
        // authenticated. Both branches then open MainAcivity with a fade and finish this activity,
        // so Back does not return here.
        scheduleEventNewsAlarm();
        if (authenticated) {
            scheduleReclamationAlarm();
            scheduleConversionAlarm();
            schedulePointVenteAlarm();
            scheduleDataAlarm();
            startActivity(new Intent(context, MainAcivity.class));
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            finish();
        } else {
            startActivity(new Intent(context, MainAcivity.class));
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            finish();
        }
    }

    /**
     * Schedules ConverionReceiver daily at 19:00:00 local time: today if that time is still ahead,
     * otherwise tomorrow. For example, at 20:15 the first alarm is tomorrow at 19:00, then every
     * 24 hours. Request code 1 with FLAG_UPDATE_CURRENT yields an equal PendingIntent on each
     * call, and setRepeating replaces the earlier alarm, so repeated runs keep a single schedule.
     */
    private void scheduleConversionAlarm() {
        AlarmManager mAlarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        int ALARM_TYPE = AlarmManager.RTC_WAKEUP;
        Intent intentRegistered = new Intent(this, ConverionReceiver.class);

        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 1, intentRegistered, PendingIntent.FLAG_UPDATE_CURRENT);
        final Calendar currentTime = Calendar.getInstance();
        final Calendar updateTime = Calendar.getInstance();
        updateTime.set(Calendar.HOUR_OF_DAY, 19);
        updateTime.set(Calendar.MINUTE, 0);
        updateTime.set(Calendar.SECOND, 0);
        if (currentTime.before(updateTime)) {
            mAlarmManager.setRepeating(ALARM_TYPE, updateTime.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
        } else {
            // Calendar is lenient by default, so on the last day of the year DAY_OF_YEAR + 1 rolls
            // into January 1 of the next year.
            updateTime.set(Calendar.DAY_OF_YEAR, currentTime.get(Calendar.DAY_OF_YEAR) + 1);
            mAlarmManager.setRepeating(ALARM_TYPE, updateTime.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
        }
    }

    /**
     * First fire is three hours from now with seconds and milliseconds cleared, then every
     * 18,000,000 ms (5 hours). For example, at 22:40:15 the hour becomes 25, which the lenient
     * Calendar turns into 01:40:00 the next day.
     */
    private void schedulePointVenteAlarm() {
        AlarmManager mAlarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent notificationIntent = new Intent(this, PointVenteBonusProcheReceiver.class);
        // Request code 0 is shared with other alarms here, but the intents name different
        // receivers, so each PendingIntent stays distinct.
        PendingIntent broadcast = PendingIntent.getBroadcast(this, 0, notificationIntent, 0);

        Calendar cal = (Calendar) Calendar.getInstance().clone();
        cal.set(Calendar.HOUR_OF_DAY, cal.get(Calendar.HOUR_OF_DAY) + 3);
        cal.set(Calendar.MINUTE, cal.get(Calendar.MINUTE));
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        mAlarmManager.setRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), 1000 * 60 * 60 * 5, broadcast);
    }

    /**
     * Same pattern for SynchDataReceiver, with the first fire two hours ahead on a whole second.
     */
    private void scheduleDataAlarm() {
        AlarmManager mAlarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent notificationIntent = new Intent(this, SynchDataReceiver.class);
        PendingIntent broadcast = PendingIntent.getBroadcast(this, 0, notificationIntent, 0);

        java.util.Calendar cal = (java.util.Calendar) java.util.Calendar.getInstance().clone();
        cal.set(java.util.Calendar.HOUR_OF_DAY, cal.get(java.util.Calendar.HOUR_OF_DAY) + 2);
        cal.set(java.util.Calendar.MINUTE, cal.get(java.util.Calendar.MINUTE));
        cal.set(java.util.Calendar.SECOND, 0);
        cal.set(java.util.Calendar.MILLISECOND, 0);

        mAlarmManager.setRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), 1000 * 60 * 60 * 2, broadcast); // every 2 hours, in milliseconds

    }

    /**
     * Fires daily at 17:00:00 for SynchEventAndNewsReceiver, using the same today-or-tomorrow rule
     * as scheduleConversionAlarm.
     */
    private void scheduleEventNewsAlarm() {
        AlarmManager mAlarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        int ALARM_TYPE = AlarmManager.RTC_WAKEUP;
        Intent intentRegistered = new Intent(this, SynchEventAndNewsReceiver.class);

        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intentRegistered, 0);
        final Calendar currentTime = Calendar.getInstance();
        final Calendar updateTime = Calendar.getInstance();
        updateTime.set(Calendar.HOUR_OF_DAY, 17);
        updateTime.set(Calendar.MINUTE, 0);
        updateTime.set(Calendar.SECOND, 0);
        if (currentTime.before(updateTime)) {
            mAlarmManager.setRepeating(ALARM_TYPE, updateTime.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
        } else {
            updateTime.set(Calendar.DAY_OF_YEAR, currentTime.get(Calendar.DAY_OF_YEAR) + 1);
            mAlarmManager.setRepeating(ALARM_TYPE, updateTime.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
        }
    }

    /**
     * SynchReclamReciever first fires six hours from now with seconds cleared, then at a six-hour
     * interval. For example, at 20:05:30 the first alarm is 02:05:00 the next day.
     */
    private void scheduleReclamationAlarm() {
        AlarmManager mAlarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent notificationIntent = new Intent(this, SynchReclamReciever.class);
        PendingIntent broadcast = PendingIntent.getBroadcast(this, 0, notificationIntent, 0);

        Calendar cal = Calendar.getInstance();
        cal = (Calendar) Calendar.getInstance().clone();
        cal.set(Calendar.HOUR_OF_DAY, cal.get(Calendar.HOUR_OF_DAY) + 6);
        cal.set(Calendar.MINUTE, cal.get(Calendar.MINUTE));
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        mAlarmManager.setRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), 1000 * 60 * 60 * 6, broadcast); // every 6 hours, in milliseconds

    }

    /**
     * Also creates imageRepository, so it has to run before syncImages. It removes only rows
     * already marked synchronized and skips the delete when the list is empty.
     */
    private void deleteSynchronizedImages() {
        imageRepository = new ImageRepository(context);
        List<Images> images = imageRepository.findSynchronized();
        if (CollectionUtils.isNotEmpty(images)) {
            imageRepository.delete(images);
        }
    }


    /*@ Synch calls*/

    final void syncArticles() {
        // Reads the article table's last sync date into a primitive long and passes it both to the
        // server and to ArticleSyncCallback.
        AppLogger.logInfo(" SynchronizeActivity: " + " synchroniserArticles_isConnected=", authenticated);
        final ArticleRepository articleRepository = new ArticleRepository(context);
        long maxDateSynchro = articleRepository.lastSynchDate();
        AppLogger.logInfo(" SynchronizeActivity: " + " maxDateSynchro =", maxDateSynchro);
        SmartOrderApi service = ApiClient.createService();
        service.syncArticles(maxDateSynchro, idEntreprise)
                .enqueue(new ArticleSyncCallback(this, maxDateSynchro, articleRepository));
    }


    /**
     * Package-visible entry to the private syncCategories, so classes in this package can run the
     * category step again; restartCategories does the same.
     */
    final void retryCategories() {
        this.syncCategories();
    }


    private void syncCategories() {
        AppLogger.logInfo(" SynchronizeActivity: " + " synchroniserCategories_isConnected=", authenticated);
        final CategorieRepository categorieRepository = new CategorieRepository(context);
        long maxDateSynchro;

        // If reading the last date throws, the step still runs with 0L, so the request is made
        // from date 0 instead of the exception leaving this method.
        try {
            maxDateSynchro = categorieRepository.lastSynchDate();
        } catch (Exception exc) {
            AppLogger.logError("ERROR " + exc.getMessage());
            maxDateSynchro = 0L;
        }

        SmartOrderApi service = ApiClient.createService();
        // The first argument is always 0L. The stored date goes second, followed by idEntreprise.
        service.syncCategoriesArticles(0L, maxDateSynchro, idEntreprise)
                .enqueue(new CategorieSyncCallback(this, categorieRepository));
    }

    /**
     * Pairs the stored points-to-convert sync date with idEntreprise; PointsAConvertirCallback
     * gets only the repository.
     */
    final void syncPointsAConvertirList() {
        final PointsAConvertirRepository pointsAConvertirRepository = new PointsAConvertirRepository(context);
        AppLogger.logInfo(" SynchronizeActivity: " + " wsCall synchroniserPointsAConvertir", "starting");
        SmartOrderApi service = ApiClient.createService();
        Long maxDateSynchro = pointsAConvertirRepository.getLastSynchroDate();
        service.syncPointsAConvertir(maxDateSynchro, idEntreprise)
                .enqueue(new PointsAConvertirCallback(this, pointsAConvertirRepository));
    }

    /**
     * No last sync date is sent, only idEntreprise, so the ranking request does not depend on what
     * is stored locally.
     */
    final void syncRanking() {
        final ClassementJoueurRepository classementJoueurRepository = new ClassementJoueurRepository(context);
        AppLogger.logInfo(" SynchronizeActivity: " + " wsCall synchroniserClassement", "starting");
        SmartOrderApi service = ApiClient.createService();
        service.syncConsommateurRanking(idEntreprise)
                .enqueue(new ClassementCallback(this, classementJoueurRepository));
    }

    /**
     * Sends the loaded client's id, or 0 when client is null, together with idEntreprise.
     */
    final void syncConsumers() {
        final ClientRepository clientRepository = new ClientRepository(context);
        AppLogger.logInfo(" SynchronizeActivity: " + " wsCall synchroniserConsommateur", "starting");
        SmartOrderApi service = ApiClient.createService();
        long clientID = 0L;
        if (client != null)
            clientID = client.getId();

        service.syncConsommateurFinal(clientID, idEntreprise)
                .enqueue(new ClientSyncCallback(this, clientRepository));
    }

    /**
     * The client id falls back to 0 when no client is loaded.
     */
    final void syncAchatJeuxList() {
        final AchatJeuRepository achatJeuxRepository = new AchatJeuRepository(context);
        AppLogger.logInfo(" SynchronizeActivity: " + " wsCall synchroniserListAchatJeux", "starting");
        SmartOrderApi service = ApiClient.createService();
        Long maxDateSynchro = achatJeuxRepository.lastSynchDate();
        long clientId = 0L;
        if (client != null) {
            clientId = client.getId();
        }
        // Unlike most calls here, idEntreprise is not sent.
        service.syncAchatsJeux(clientId, maxDateSynchro)
                .enqueue(new AchatJeuSyncCallback(this, achatJeuxRepository));
    }

    /**
     * Reads the point-of-sale table's last date and logs it. It then passes the date to both the
     * server and PointDeVenteCallback.
     */
    final void syncClientList() {
        final PointDeVenteRepository pointDeVenteRepository = new PointDeVenteRepository(context);
        AppLogger.logInfo(" SynchronizeActivity: " + " wsCall synchroniserListClient", "starting");
        SmartOrderApi service = ApiClient.createService();
        Long maxDateSynchro = pointDeVenteRepository.getLastSynchroDate();
        AppLogger.logInfo(" SynchronizeActivity: " + " wsCall synchroniserListClient maxDateSynchro", maxDateSynchro);
        service.syncPointsDeVente(maxDateSynchro, idEntreprise)
                .enqueue(new PointDeVenteCallback(this, maxDateSynchro, pointDeVenteRepository));
    }


    /**
     * Sends the client's type and id only when both authenticated is true and a client is loaded;
     * otherwise it sends type 2 and id 0. The fourth argument is always 0L.
     */
    final void syncEvenements() {
        AppLogger.logInfo(" SynchronizeActivity: " + " synchroniserEvenement_isConnected=", authenticated);

        // fallback user type when no client is available
        int typeUtilisateur = 2;
        long idUtilisateur = 0L;
        if (authenticated && client != null) {
            typeUtilisateur = client.getType();
            idUtilisateur = client.getId();
        }

        SmartOrderApi service = ApiClient.createService();
        EventsRepository eventsRepository = new EventsRepository(this);
        service.syncEvenements(typeUtilisateur, eventsRepository.getLastSyncDate(), idUtilisateur, 0L, idEntreprise)
                .enqueue(new EventSyncCallback(this, eventsRepository));
    }

    /**
     * Unlike syncEvenements, this uses the client's type whenever client is non-null, even if the
     * session is not authenticated.
     */
    final void syncNewsList() {
        AppLogger.logInfo(" SynchronizeActivity: " + " synchroniserEvents_isConnected=", authenticated);

        // fallback user type when no client is available
        int typeUtilisateur = 2;

        if (client != null)
            typeUtilisateur = client.getType();

        SmartOrderApi service = ApiClient.createService();
        NewsRepository newsRepository = new NewsRepository(this);
        service.syncActualites(typeUtilisateur, newsRepository.findLastSyncDate(), idEntreprise)
                .enqueue(new NewsSyncCallback(this, newsRepository));
    }

    /**
     * Sends the stored reclamation-reason sync date with idEntreprise; restartMotifs re-runs this
     * step.
     */
    final void syncMotifsReclamation() {
        AppLogger.logInfo(" SynchronizeActivity: " + " synchroniserMotifsReclamation_isConnected=", authenticated);

        SmartOrderApi service = ApiClient.createService();
        MotifsReclamationRepository motifsReclamationRepository = new MotifsReclamationRepository(this);

        // Execute the call asynchronously
        service.syncNatureReclamations(motifsReclamationRepository.findLastSyncDate(), idEntreprise)
                .enqueue(new MotifReclamationSyncCallback(this, motifsReclamationRepository));
    }

    /**
     * Package-visible way to re-run syncCategories, the same as retryCategories.
     */
    final void restartCategories() {
        syncCategories();
    }

    /**
     * Package-visible way to re-run syncMotifsReclamation.
     */
    final void restartMotifs() {
        syncMotifsReclamation();
    }

    /**
     * Sends the stored reclamation-type sync date with idEntreprise.
     */
    final void syncReclamationTypes() {
        AppLogger.logInfo(" SynchronizeActivity: " + " synchroniserTypesReclamation_isConnected=", authenticated);

        if (authenticated)
            client.getType();

        SmartOrderApi service = ApiClient.createService();
        TypeReclamationRepository typeReclamationRepository = new TypeReclamationRepository(this);

        // Execute the call asynchronously
        service.syncTypesReclamations(typeReclamationRepository.lastSynchDate(), idEntreprise)
                .enqueue(new TypeReclamationSyncCallback(this, typeReclamationRepository));
    }

    /**
     * The email starts as the consumer email saved in preferences and is replaced by the client's
     * email when authenticated. idEntreprise is not sent, and the stored last date is boxed with
     * Long.valueOf for the call.
     */
    final void syncClientReclamations() {
        AppLogger.logInfo(" SynchronizeActivity: " + " synchroniserReclamationClient_isConnected=", authenticated);

        String email = AppPreferences.getInstance(context).getConsumerEmail();

        if (authenticated)
            email = client.getEmail();

        AppLogger.logDebug("email", email);
        SmartOrderApi service = ApiClient.createService();
        ReclamationConsommateurRepository reclamationConsommateurRepository = new ReclamationConsommateurRepository(this);
        service.syncReclamationsConsommateur(email, Long.valueOf(reclamationConsommateurRepository.getLastSynchroDate()))
                .enqueue(new ReclamationConsommateurSyncCallback(this, reclamationConsommateurRepository));
    }


    /**
     * Like syncAchatJeuxList, this sends the client id (0 without a client) and the stored date,
     * but not idEntreprise.
     */
    final void syncSelfies() {
        final SelfieUserPointVenteRepository selfieUserPointVenteRepository = new SelfieUserPointVenteRepository(context);
        AppLogger.logInfo(" SynchronizeActivity: " + " wsCall synchroniserListAchatJeux", "starting");
        SmartOrderApi service = ApiClient.createService();
        Long maxDateSynchro = selfieUserPointVenteRepository.getLastSynchroDate();

        long idClient = 0L;

        if (client != null)
            idClient = client.getId();

        service.syncSelfiesConsommateurClient(idClient, maxDateSynchro)
                .enqueue(new SelfieSyncCallback(this, selfieUserPointVenteRepository));


    }

    /**
     * Reads the rows not yet synchronized into images and downloads each one by its path and name.
     * It relies on imageRepository having been created in onCreate.
     */
    final void syncImages() {
        images = imageRepository.findNotSynchronized();
        AppLogger.logInfo(" SynchronizeActivity:  wsCall synchronizeImages_isStarting");
        if (CollectionUtils.isNotEmpty(images)) {
            AppLogger.logInfo(" SynchronizeActivity:  wsCall synchronizeImages count ", images.size());
            String path;
            for (Images image : images) {
                path = ImageFileUtils.downloadImage(context, image.getPath(), image.getNom());
                // A row is flagged and saved only when its download returns a path, so the next
                // deleteSynchronizedImages deletes it. Failed rows stay for a later run.
                if (!TextUtils.isEmpty(path)) {
                    image.setSynchroniser(true);
                    imageRepository.insertOrUpdate(image);
                }
                AppLogger.logInfo("wsCall photo = " + path);

            }

        }
    }
}
