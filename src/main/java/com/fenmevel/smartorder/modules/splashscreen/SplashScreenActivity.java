/*
 * Splash screen that refreshes three reference lists from the server before leaving, when the
 * network is up: operators, then age ranges, then professions. Each step's callback starts the
 * next one, and every request carries the idEntreprise chosen in startSplashFlow. On success or
 * failure the chain ends in goToNextScreenDelayed, which waits splashDelay and then runs
 * NextScreenRunnable. When offline, the sync is skipped and that wait starts at once.
 */
package com.fenmevel.smartorder.modules.splashscreen;

import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.TextView;

import app.config.AppConstants;
import app.network.ApiClient;
import app.network.SmartOrderApi;
import app.repository.OperateurRepository;
import app.repository.ProfessionRepository;
import app.repository.TrancheAgeRepository;

import butterknife.ButterKnife;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.bases.BaseActivity;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.NetworkUtils;

public class SplashScreenActivity extends BaseActivity {

    /**
     * Delay in milliseconds before the next screen opens; 2000 is two seconds.
     */
    private static int splashDelay = 2000;
    private long idEntreprise = 0l;

    /**
     * Set by SplashScreenActivity_ViewBinding when ButterKnife.bind runs in onCreate.
     */
    TextView mCopyrightTxv;

    private void startSplashFlow() {

        // A fixed suffix is appended directly to the string resource, with no separator added.
        String copyRightTexte = getResources().getString(R.string.copyrigth) + "1.0.8";
        mCopyrightTxv.setText(copyRightTexte);

        // Defaults to AppConstants.configValue. The client's company id replaces it only when
        // authenticated, not consumer, and a client exists.
        idEntreprise = AppConstants.configValue;
        if (authenticated && !consumer && client != null)
            idEntreprise = client.getIdEntreprise();

        // When offline, no request is sent and the locally stored lists stay as they are.
        if (NetworkUtils.isConnected(getApplicationContext())) {
            synchronizeOperateurs();
        } else {
            goToNextScreenDelayed();
        }
    }

    final void goToNextScreenDelayed() {
        // new Handler() uses the current thread's Looper, so this must be called on a thread that
        // has one, such as the main thread where Retrofit delivers callbacks on Android.
        new Handler().postDelayed(new NextScreenRunnable(this), splashDelay);
    }

    /**
     * First step
     */
    private void synchronizeOperateurs() {

        OperateurRepository operateurDao = new OperateurRepository(context);

        AppLogger.logInfo("SplashScreenActivitywsCall synchroniserOperateur", "starting");
        // Operators are always requested from 0, while the other two steps send the repository's
        // last sync date.
        ApiClient.createService().syncOperateurs(0l, idEntreprise).enqueue(new OperateurSyncCallback(this, operateurDao));
    }

    /**
     * Third step
     */
    final void synchronizeProfessions() {

        ProfessionRepository professionDao = new ProfessionRepository(context);

        AppLogger.logInfo("SplashScreenActivitywsCall synchroniserProfession", "starting");
        SmartOrderApi api = ApiClient.createService();
        // The same date is handed to the callback, which uses it to choose between insertOrUpdate
        // per item and insertAll.
        Long lastSynchro = professionDao.getLastSynchroDate();
        api.syncProfessions(lastSynchro, idEntreprise).enqueue(new ProfessionSyncCallback(this, lastSynchro, professionDao));
    }

    /**
     * Second step
     */
    final void synchronizeTrancheAges() {

        TrancheAgeRepository trancheAgeDao = new TrancheAgeRepository(context);

        AppLogger.logInfo("SplashScreenActivitywsCall synchroniserTrancheAge", "starting");
        SmartOrderApi api = ApiClient.createService();
        Long lastSynchro = trancheAgeDao.lastSynchDate();
        api.syncTranchesAge(lastSynchro, idEntreprise).enqueue(new TrancheAgeSyncCallback(this, lastSynchro, trancheAgeDao));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splashscreen);
        ButterKnife.bind(this);
        // Called after ButterKnife.bind because it writes to mCopyrightTxv, which is only set once
        // binding has run.
        startSplashFlow();
    }
}
