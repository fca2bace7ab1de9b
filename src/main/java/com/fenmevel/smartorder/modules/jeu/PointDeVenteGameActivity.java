/*
 * Runs the game screen for one point de vente received in the intent. It shows the point de
 * vente's details and any special bonus, and runs a countdown of up to three hours on the purchase
 * button. It lets the user take a selfie and send it, and on finishing it adds bonus points to the
 * client's scores and sends the client to the server. The timer lives in endTime and
 * timeLeftInMillis; saveState writes it to preferences, and restoreTimer or onResume rebuilds it.
 * Before most steps that read or change the client, initClient reloads it from the local database
 * into client3. The photo path runs takePhoto, the camera, onActivityResult, showPhotoPopup, then
 * buildSelfieVente and sendSelfie through separate listener and callback classes.
 */
package com.fenmevel.smartorder.modules.jeu;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.bases.BaseActivity;
import com.fenmevel.smartorder.data.database.manager.DatabaseManager;
import com.fenmevel.smartorder.data.models.Client;
import com.fenmevel.smartorder.data.models.PointDeVente;
import com.fenmevel.smartorder.data.models.SelfieUserPointVente;
import com.fenmevel.smartorder.modules.authentication.AuthenticationActivity;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.AppPreferences;
import com.fenmevel.smartorder.utils.AppUtils;
import com.fenmevel.smartorder.utils.DateUtils;
import com.fenmevel.smartorder.utils.NetworkUtils;
import com.fenmevel.smartorder.utils.StringUtils;
import app.network.ApiClient;
import app.network.SmartOrderApi;
import app.repository.ClientRepository;
import app.repository.SelfieUserPointVenteRepository;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PointDeVenteGameActivity extends BaseActivity {

    /**
     * Request code for the camera capture. onActivityResult only reaches the camera branch through
     * its default case when the code equals this value.
     */
    private final static int REQUEST_CAMERA = 100;
    /**
     * Request code whose result carries a bonus and a start time in its extras. A non-empty start
     * time starts a fresh three-hour countdown.
     */
    private final static int REQUEST_TIMER_USE = 13200;



    TextView mPvtLibelle;
    TextView mPvtLocation;
    TextView mPvtCode;
    Button mValiderAchatBtn;
    Button mPrendrePhotoBtn;
    Button mTerminerBtn;
    Chronometer mChronometer;
    AppCompatTextView mTotalBonus;
    AppCompatTextView mBonusSpecialLabel;
    ImageView mImgBonus;
    Toolbar mToolbar;
    TextView mToolbarTitle;



    /**
     * Temporary bonus shown on screen, read from client3 by refreshBonusTotal. applyBonusToClient
     * adds the point de vente supplement to it before adding it to the scores.
     */
    Double totalBonus = 0d;

    /**
     * Set once a start time comes back from REQUEST_TIMER_USE. While it is true, onResume no longer
     * restores the timer.
     */
    private boolean timerStarted = false;

    // 3 hours
    long timeLeftInMillis = 10800000L;


    /**
     * Wall-clock time in milliseconds at which the countdown reaches zero. saveState saves it, and
     * onResume, restoreTimer and finishGame use it to work out what is left.
     */
    private long endTime;
    private CountDownTimer countDownTimer;
    /**
     * Prints at most one decimal digit and no trailing zero, so 1234.56 shows as "1234.6" and
     * 1500.0 as "1500".
     */
    private DecimalFormat bonusFormat = new DecimalFormat("###.#");
    String serverMessage = "";
    /**
     * Absolute path of the file made by createPhotoFile. onActivityResult checks that this file
     * exists before showing the popup.
     */
    private String photoPath;
    /**
     * Content Uri from FileProvider that is handed to the camera; on return only its path is
     * checked.
     */
    private Uri photoUri;
    private ImageView photoView;
    ClientRepository clientManager;

    ProgressDialog progressDialog;
    PointDeVente pointDeVente;


    /**
     * Copy of the signed-in client, reloaded from the local database by initClient. It keeps its
     * previous value when the inherited client is null.
     */
    Client client3;
    Boolean pending2 = false;


    /**
     * Sets endTime from the current timeLeftInMillis and starts a timer that ticks once a second,
     * so callers must set timeLeftInMillis first. For example, 10800000 puts endTime three hours
     * ahead.
     */
    private void startCountdown() {
        /**
         * compute the time the timer should stop counting down
         * then start the countdown with the time remaining
         */
        endTime = System.currentTimeMillis() + timeLeftInMillis;
        AppLogger.logInfo("TEST_OLA S.e " + DateUtils.formatDateTimeFromMillis(SystemClock.elapsedRealtime()) + " " + SystemClock.elapsedRealtime());
        AppLogger.logInfo("TEST_OLA S.S " + DateUtils.formatDateTimeFromMillis(System.currentTimeMillis()) + " " + System.currentTimeMillis());
        AppLogger.logInfo("TEST_OLA mTimeLeftInMillis " + DateUtils.formatDateTimeFromMillis(timeLeftInMillis) + " " + timeLeftInMillis);
        AppLogger.logInfo("TEST_OLA mEndTime " + DateUtils.formatDateTimeFromMillis(endTime) + " " + endTime);

        AppLogger.logDebug("countdown mEndTime ", endTime);
        AppLogger.logDebug("countdown mTimeLeftInMillis ", timeLeftInMillis);




        // start() returns the same timer, which is kept so that saveState and onResume can cancel
        // it.
        countDownTimer = new AchatCountDownTimer(this, timeLeftInMillis, 1000).start();
    }

    /**
     * display the time left
     */
    final void showTimeLeft() {

        // Works in whole seconds. 3725000 ms is 3725 s, which gives 1 hour, 2 minutes and 5
        // seconds, shown as "01:02:05"; the full 10800000 gives "03:00:00".
        int hours = (int) (timeLeftInMillis / 1000) / 3600;
        int minutes = (int) ((timeLeftInMillis / 1000) % 3600) / 60;
        int seconds = (int) (timeLeftInMillis / 1000) % 3600 % 60;

        mValiderAchatBtn.setText(String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds));

        // The purchase button shows the remaining time instead of its label. It stays disabled
        // until restoreTimer finds the timer inactive or expired.
        mValiderAchatBtn.setEnabled(false);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_TIMER_USE:
                if (resultCode == RESULT_OK) {
                    // Both extras have defaults when absent: a bonus of 0 adds nothing, and an
                    // empty start time leaves the timer alone.
                    Double bonus = data.getExtras().getDouble("com.fenmevel.sna_mobile.modules.jeu_EXTRA_BONUS", 0);
                    String startTime = data.getExtras().getString("com.fenmevel.sna_mobile.modules.jeu_EXTRA_START_TIME", "");
                    if(!startTime.isEmpty()) {
                        // Each returned start time restarts the full three hours instead of
                        // continuing from the saved end time.
                        timeLeftInMillis = 10800000L;
                        startCountdown();
                        timerStarted = true;
                    }
                    if (bonus != 0) {
                        // client is the inherited signed-in client. The bonus is added to the
                        // stored client3 and saved before the label is refreshed, so
                        // refreshBonusTotal reads the new sum.
                        if (client != null) {
                            this.initClient();
                            client3.setBonusTemporaire(client3.getBonusTemporaire() + bonus);
                            clientManager.save(client3);
                        }
                        refreshBonusTotal();
                    }
                }
                break;
            default:
                try {
                    // Any exception here, such as photoUri still being null, is only logged.
                    if (resultCode == RESULT_OK && requestCode == REQUEST_CAMERA) {
                        if (StringUtils.isNotEmpty(photoUri.getPath())) {
                            if (new File(photoPath).exists()) {

                                // The media scan runs first so the saved photo is indexed, then
                                // the preview popup opens.
                                scanPhotoFile();
                                showPhotoPopup(photoPath);
                            }
                        }
                    }
                } catch (Exception e) {
                    AppLogger.logError("Exception prendre photo" + e);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back does not finish the activity here; finishGame decides
        // what happens next.
        finishGame();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_de_vente_game);
        // Views must be bound before retrieveExtras and showPointDeVenteDetails write to them.
        ButterKnife.bind(this);

        retrieveExtras();

        this.setupToolbar();

        this.showPointDeVenteDetails();

        this.createProgressDialog();

        bindListeners();
        // initClient must run before refreshBonusTotal so that client3 supplies the bonus to
        // display.
        this.initClient();

        refreshBonusTotal();


    }

    // The Up button (android.R.id.home) finishes the game before leaving
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finishGame();
                break;
        }
        // The superclass still receives every item, including home, after the game has been
        // finished.
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onPause() {
        super.onPause();
        AppLogger.logDebug("onPause");
        // saveState also cancels the countdown. onResume restarts it only while timerStarted is
        // false.
        this.saveState();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Without a started timer, the state comes from preferences. Otherwise the time left is
        // recomputed from endTime and clamped at zero; an endTime 60000 ms ahead restarts a
        // one-minute countdown.
        if (!timerStarted) {
            restoreTimer();
        } else {
            if (countDownTimer != null)
                countDownTimer.cancel();
            timeLeftInMillis = Math.max(0L, endTime - System.currentTimeMillis());
            startCountdown();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Saves the timer state again on stop, after the save already done in onPause.
        this.saveState();
    }


    final void refreshBonusTotal() {
        // Without client3 the field keeps its last value.
        if (client3 != null)
            totalBonus = client3.getBonusTemporaire();
        // A zero bonus only swaps the text and leaves the label's visibility as it was.
        if (totalBonus != 0) {
            mTotalBonus.setVisibility(View.VISIBLE);
            mTotalBonus.setText(getResources().getString(R.string.item_panier_total_bonus_achat_label) + " : " + bonusFormat.format(totalBonus) + " " + getResources().getString(R.string.label_pts));
        } else {
            mTotalBonus.setText(getResources().getString(R.string.label_pts_vide));
        }
    }

    private void updateBonusImage() {
        // Does nothing for a point de vente without a special bonus; showPointDeVenteDetails
        // handles that case. Unknown bonus types hide the image.
        if (pointDeVente != null && pointDeVente.isSupplement()) {
            // "*3", "*4", "+2000" and "+10000" share the ic_pin_ola image; only "*2" and "+1000"
            // have their own drawables.
            switch (pointDeVente.getSupplementClient()) {
                case "*2":
                    mImgBonus.setVisibility(View.VISIBLE);
                    mImgBonus.setImageDrawable(getResources().getDrawable(R.drawable.ic_pin_ola_fois_deux));

                    break;
                case "*3":
                    mImgBonus.setVisibility(View.VISIBLE);
                    mImgBonus.setImageDrawable(getResources().getDrawable(R.drawable.ic_pin_ola));
                    break;
                case "*4":
                    mImgBonus.setVisibility(View.VISIBLE);
                    mImgBonus.setImageDrawable(getResources().getDrawable(R.drawable.ic_pin_ola));
                    break;
                case "+1000":
                    mImgBonus.setVisibility(View.VISIBLE);
                    mImgBonus.setImageDrawable(getResources().getDrawable(R.drawable.bonus_plus_mille));
                    break;
                case "+2000":
                    mImgBonus.setVisibility(View.VISIBLE);
                    mImgBonus.setImageDrawable(getResources().getDrawable(R.drawable.ic_pin_ola));
                    break;
                case "+10000":
                    mImgBonus.setVisibility(View.VISIBLE);
                    mImgBonus.setImageDrawable(getResources().getDrawable(R.drawable.ic_pin_ola));
                    break;
                default:
                    mImgBonus.setVisibility(View.GONE);
                    break;
            }
        }

    }


    /**
     * Reloads client3, adds a fixed amount per supplement code to totalBonus, then adds totalBonus
     * to both score fields. For example, 500 of temporary bonus at "*2" puts 2500 on each score.
     * Unknown codes add nothing. client3 is not saved here; finishGame sends it.
     */
    private void applyBonusToClient() {
        this.initClient();
        if (client3 != null) {
            if (pointDeVente != null && pointDeVente.isSupplement()) {
                switch (pointDeVente.getSupplementClient()) {
                    case "*2":
                        totalBonus += 2000;
                        break;
                    case "*3":
                        totalBonus += 3000;
                        break;
                    case "*4":
                        totalBonus += 4000;
                        break;
                    case "+1000":
                        totalBonus += 1000;
                        break;
                    case "+2000":
                        totalBonus += 2000;
                        break;
                    case "+10000":
                        totalBonus += 10000;
                        break;
                }
            }

            client3.setScoreTotal(client3.getScoreTotal() + totalBonus); // appliquer le bonus temporaire au score total de l'utilisateur
            client3.setScoreAtteint(client3.getScoreAtteint() + totalBonus);

        }
    }

    /**
     * Closing dismisses the dialog. Tapping the photo is handled by ActivityClickListener, and
     * confirming by SelfieValidateListener, which gets the path and the dialog.
     */
    private void showPhotoPopup(String photoPath) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = activity.getLayoutInflater().inflate(R.layout.popup_prendre_photo, null);
        builder.setView(view);

        final AlertDialog dialog = builder.create();

        ImageButton mCloseBtn = (ImageButton) view.findViewById(R.id.popup_prendre_photo_close);
        final Button mPrendrePhotoConfirmerBtn = (Button) view.findViewById(R.id.popup_prendre_photo_btn);
        photoView = (ImageView) view.findViewById(R.id.popup_prendre_photo_img);

        mCloseBtn.setOnClickListener(new DialogDismissListener(this, dialog));

        // The preview is decoded downsampled rather than at full size.
        loadPhotoInto(photoView, photoPath);

        photoView.setOnClickListener(new ActivityClickListener(this));

        mPrendrePhotoConfirmerBtn.setOnClickListener(new SelfieValidateListener(this, mPrendrePhotoConfirmerBtn, photoPath, dialog));

        // When a countdown was started from REQUEST_TIMER_USE, the timer is reloaded from
        // preferences before the dialog appears.
        if (timerStarted) {
            restoreTimer();
        }

        dialog.show();
    }

    final void takePhoto(final int requestCode) {
        // On a device without a camera feature the call does nothing.
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            startCameraIntent(requestCode);
        }
    }

    private void scanPhotoFile() {
        // Broadcasts a file Uri so the media scanner indexes the new photo.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(photoPath);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        this.sendBroadcast(mediaScanIntent);
    }

    /**
     * Creates a new ClientRepository on each call and reloads client3 by the inherited client's
     * id, so later reads see what was last saved. It does nothing when client is null.
     */
    private void initClient() {
        if (client != null) {
            clientManager = new ClientRepository(context);
            client3 = clientManager.findById(client.getId());

        }
    }

    /**
     * Creates an empty .jpg in the app's external pictures folder, named with the current millis
     * plus a random part added by createTempFile. As a side effect it records the path in
     * photoPath, which the camera result check relies on.
     */
    private File createPhotoFile() throws IOException {
        String timeStamp = System.currentTimeMillis() + "";
        String imageFileName = "SmartOrderSelfie_" + timeStamp + "_";
        File storageDir = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        photoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Bind listener to click event
     */
    private void bindListeners() {
        // The purchase button opens the catalogue, the photo button starts the selfie flow, and
        // Terminer finishes the game, each through its own listener class.
        mValiderAchatBtn.setOnClickListener(new OpenCatalogueForPvtClickListener(this));
        mPrendrePhotoBtn.setOnClickListener(new SelfieClickListener(this));
        mTerminerBtn.setOnClickListener(new TerminerClickListener(this));
    }


    /**
     * Toolbar title or up button
     */
    private void setupToolbar() {
        setSupportActionBar(mToolbar);
        // The up arrow arrives in onOptionsItemSelected as android.R.id.home, which runs
        // finishGame.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Clears all local tables and marks the client as not authenticated. It then resets the
     * inherited fields, opens AuthenticationActivity with a fade, and closes this screen.
     */
    final void logout() {
        this.clearLocalData();
        AppPreferences.getInstance(context).putBoolean("SHARED_PREF_IS_CLIENT_AUTHENTICATED_OLA", false);
        AppPreferences.getInstance(context).saveClient(null);
        client = null;
        authenticated = false;
        startActivity(new Intent(this, AuthenticationActivity.class));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }


    // Saves the timer state in the preferences and stops the countdown
    private void saveState() {
        this.initClient();
        // When client3 cannot be loaded, nothing is saved and the countdown is not cancelled.
        if (client3 != null) {
            AppPreferences.getInstance(context).saveTimerState(timeLeftInMillis, client3.getTimerActiver(), endTime);

            if (countDownTimer != null)
                countDownTimer.cancel();
        }
    }



    private void clearLocalData() {
        new DatabaseManager().getHelper(context).clearTables();
    }


    private void restoreTimer() {
        // First shows the saved remaining time, or three hours if nothing was saved, with the
        // button disabled. The time is then corrected from the saved end time when the client's
        // timer is active.
        timeLeftInMillis = AppPreferences.getInstance(context).getMillisLeft(10800000L);
        AppLogger.logDebug("mTimeLeftInMillis ", timeLeftInMillis);

        showTimeLeft();

        this.initClient();
        // Without client3 the button stays disabled, showing the saved time.
        if (client3 != null) {
            if (client3.getTimerActiver()) {
                endTime = AppPreferences.getInstance(context).getTimerEndTime();
                // For example, a saved end time 5000 ms in the past gives -5000. That is clamped
                // to 0, the client's timer flag is cleared, the button is re-enabled and the
                // client is saved.
                timeLeftInMillis = endTime - System.currentTimeMillis();
                if (timeLeftInMillis <= 0) {
                    timeLeftInMillis = 0;
                    client3.setTimerActiver(false);

                    mValiderAchatBtn.setEnabled(true);
                    mValiderAchatBtn.setText(getResources().getString(R.string.valider_achat));
                    clientManager.save(client3);
                } else {
                    /**
                     * start the countdown
                     */
                    startCountdown();
                }
            } else {
                // A client without an active timer can buy right away.
                mValiderAchatBtn.setEnabled(true);
                mValiderAchatBtn.setText(getResources().getString(R.string.valider_achat));
            }
        }
    }

    /**
     * Shows a progress dialog the user cannot cancel. Only with a network does it apply the bonus,
     * stamp client3 and send it; after one second ResultRunnable takes over, or ExitGameRunnable
     * when offline.
     */
    final void finishGame() {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(getResources().getString(R.string.validate_convertion));
        progressDialog.show();
        progressDialog.setCancelable(false);

        if(NetworkUtils.isNetworkAvailable(context)) {
            this.applyBonusToClient();
            if (client3 != null) {
                client3.setAffecterCode(false);
                client3.setSynchroniser(false);
                // tempsFinal receives endTime, the end of the countdown, and tempsPasser receives
                // the milliseconds still left.
                client3.setTempsFinal(endTime);
                client3.setTempsPasser(timeLeftInMillis);
                String imei = AppUtils.getDeviceImei(getApplicationContext());
                client3.setImei(imei);
                client3.setDateHeureMobile(System.currentTimeMillis());
                // Fixed version string sent with the client.
                client3.setVersionApp("OLA_GO_A_V.1.0.8");
                if (NetworkUtils.isNetworkAvailable(context)) {
                    this.sendClient(client3);
                }
            }
            // The one-second delay runs regardless of when the sendClient response arrives.
            new Handler().postDelayed(new ResultRunnable(this), 1000);
        }else {
            new Handler().postDelayed(new ExitGameRunnable(this), 1000);
        }
    }



    // Shows the point de vente details and its special bonus
    protected void showPointDeVenteDetails() {
        // Does nothing without a point de vente.
        if (pointDeVente != null) {
            mPvtLibelle.setText(pointDeVente.getLibelle());
            mPvtCode.setText(pointDeVente.getCode());
            mPvtLocation.setText(pointDeVente.getLibelleGouvernorat());
            if (pointDeVente != null) {
                if (pointDeVente.isSupplement()) {
                    mBonusSpecialLabel.setVisibility(View.VISIBLE);
                    updateBonusImage();
                } else {
                    // INVISIBLE keeps the label's space in the layout, while GONE removes the
                    // image.
                    mBonusSpecialLabel.setVisibility(View.INVISIBLE);
                    mImgBonus.setVisibility(View.GONE);
                }
            }

        }
    }

    // Creates the progress dialog
    protected void createProgressDialog() {
        // finishGame replaces this dialog with a new one.
        progressDialog = new ProgressDialog(activity);
    }


    // Reads the point de vente passed in the intent and shows its libelle as title
    protected void retrieveExtras() {
        // Runs after binding because it sets mToolbarTitle. Without the extra, pointDeVente stays
        // null and the title is left unchanged.
        if (getIntent() != null && null != getIntent().getSerializableExtra("EXTRA_PVT")) {
            pointDeVente = (PointDeVente) getIntent().getSerializableExtra("EXTRA_PVT");
            if (pointDeVente != null) {
                mToolbarTitle.setText(pointDeVente.getLibelle());
                AppLogger.logInfo("PointDeVenteGameActivity retrieveExtras_pointDeVente = ", pointDeVente);
            } else {
                mToolbarTitle.setText("");
            }
        }
    }


    /**
     * Fills and stores a selfie record only when both client3 and pointDeVente exist; otherwise it
     * returns an empty object that is not stored. The current millis serve as both id and sync
     * date, and photo and device path both start as the full path.
     */
    SelfieUserPointVente buildSelfieVente(String photoPath) {
        final SelfieUserPointVente selfieUserPointVente = new SelfieUserPointVente();

        if (client3 != null && pointDeVente != null) {
            final SelfieUserPointVenteRepository selfieVenteRepository = new SelfieUserPointVenteRepository(context);

            selfieUserPointVente.setId(System.currentTimeMillis());
            selfieUserPointVente.setDateSynch(System.currentTimeMillis());
            selfieUserPointVente.setSupprimer(false);

            selfieUserPointVente.setIdPointDeVente(pointDeVente.getId());
            selfieUserPointVente.setLibellePvt(pointDeVente.getLibelle());
            selfieUserPointVente.setIdConsommateur(client3.getId());
            selfieUserPointVente.setNomPrenomConsommateur(client3.getNom() + " " + client3.getPrenom());
            selfieUserPointVente.setIdEntreprise(client3.getIdEntreprise());
            selfieUserPointVente.setPhoto(photoPath);
            selfieUserPointVente.setSynchroniser(false);
            selfieUserPointVente.setPathPhotoSurAppareil(photoPath);
            selfieVenteRepository.insertOrUpdate(selfieUserPointVente);
        }

        return selfieUserPointVente;
    }

    void sendSelfie(final SelfieUserPointVente selfieUserPointVente) {

        if (selfieUserPointVente != null) {
            AppLogger.logInfo("PointDeVenteGameActivity sendSelfie starting", selfieUserPointVente);

            final SelfieUserPointVenteRepository selfieVenteRepository = new SelfieUserPointVenteRepository(context);

            if (StringUtils.isNotEmpty(selfieUserPointVente.getPhoto())) {

                // The photo is encoded from the full path before photo is shortened to the file
                // name. For example, ".../storage/.../SmartOrderSelfie_1_2.jpg" becomes
                // "SmartOrderSelfie_1_2.jpg", while pathPhotoSurAppareil still holds the full
                // path.
                selfieUserPointVente.setImageBase64(encodePhotoBase64(selfieUserPointVente.getPhoto()));
                if (selfieUserPointVente.getPhoto().contains("storage/")) {
                    String photoPath = selfieUserPointVente.getPhoto().substring(selfieUserPointVente.getPhoto().lastIndexOf('/') + 1);
                    selfieUserPointVente.setPhoto(photoPath);
                }
            }

            SmartOrderApi apiSmartOrder = ApiClient.createService();
            // The API takes a list, so the single selfie is wrapped in one. SelfieSendCallback
            // gets the record and the repository to handle the answer.
            List<SelfieUserPointVente> selfieUserPointVentes = new ArrayList<>();
            selfieUserPointVentes.add(selfieUserPointVente);

            // Send the selfie to the server
            apiSmartOrder.addSelfiesConsommateurClient(selfieUserPointVentes).enqueue(new SelfieSendCallback(this, selfieUserPointVente, selfieVenteRepository));
        }
    }

    private void startCameraIntent(final int requestCode) {

        // Intent Capture photo
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Asks the camera app for the front camera through an intent extra.
        captureIntent.putExtra("android.intent.extras.CAMERA_FACING", android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT);

        // Ensure that there's a camera activity to handle the intent
        if (captureIntent.resolveActivity(getPackageManager()) != null) {

            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = this.createPhotoFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
                Toast.makeText(this, "Photo file can't be created, please try again", Toast.LENGTH_SHORT).show();
                return;
            }

            // Launch Camera intent
            if (photoFile != null) {
                // The authority must match a FileProvider declared by the app; otherwise
                // getUriForFile throws IllegalArgumentException.
                Uri photoURI = FileProvider.getUriForFile(this, "com.fenmevel.smartorder.fileprovider", photoFile);

                photoUri = photoURI;

                // Each camera app able to handle the intent gets read and write access to the Uri.
                List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(captureIntent, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    context.grantUriPermission(packageName, photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                // With EXTRA_OUTPUT the camera writes the full image to the file, so the result is
                // read from photoPath rather than from the returned intent.
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

                startActivityForResult(captureIntent, requestCode);
            }
        }
    }

    /**
     * Show photo in ImageView, downsampled to about 180 pixels
     *
     * @param imageView Container of photo
     * @param photoPath Photo path
     */
    private void loadPhotoInto(final ImageView imageView, final String photoPath) {

        // Resize photo
        int photoSize = 180;
        BitmapFactory.Options metrics = new BitmapFactory.Options();
        // do not allocate memory for bitmap, just get bitmap metrics
        metrics.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photoPath, metrics);
        int photoHeight = metrics.outHeight;
        int photoWidth = metrics.outWidth;
        // Uses integer division. A 4000 by 3000 photo gives min(22, 16) = 16 and is decoded at
        // about 250 by 187. A photo under 180 pixels on a side gives 0, which BitmapFactory treats
        // as 1.
        int scaleFactor = Math.min(photoWidth / photoSize, photoHeight / photoSize);

        // And set the downscaling ratio
        metrics.inJustDecodeBounds = false;
        metrics.inSampleSize = scaleFactor;
        metrics.inPurgeable = true;

        // Then decode and show the photo
        Bitmap photo = BitmapFactory.decodeFile(photoPath, metrics);
        imageView.setImageBitmap(photo);
    }

    /**
     * Encode photo to base 64
     *
     * @param photoPath Photo path
     * @return String representation in base64 format (Ex: "MFJ88PO...")
     */
    private String encodePhotoBase64(final String photoPath) {
        File imgFile = new File(photoPath);
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(imgFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // Decodes at full size. The later scaleBitmap and JPEG quality of 20 out of 100 shrink
        // what gets encoded.
        Bitmap bm = BitmapFactory.decodeStream(fis);

        //Compress & scale bitmap
        bm = this.scaleBitmap(bm, true);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 20, baos);
        byte[] b = baos.toByteArray();
        return Base64.encodeToString(b, Base64.DEFAULT);
    }

    /**
     * Resize bitmap so that its longer side equals its shorter side
     *
     * @param bitmapSrc Original bitmap
     * @param inPadding whether the scaled bitmap is filtered
     * @return bitmap
     */
    private Bitmap scaleBitmap(final Bitmap bitmapSrc, final boolean inPadding) {
        int inWidth = bitmapSrc.getWidth();
        int inHeight = bitmapSrc.getHeight();
        // outSize is the shorter side, so the ratio is shorter over longer. A 4000 by 3000 bitmap
        // gives 0.75 and a 3000 by 2250 result; a square bitmap keeps its size.
        float outSize = inWidth;
        if (inWidth > inHeight) {
            outSize = inHeight;
        }

        float ratio = Math.min(outSize / inWidth, outSize / inHeight);
        return Bitmap.createScaledBitmap(bitmapSrc, Math.round(inWidth * ratio), Math.round(ratio * inHeight), inPadding);
    }

    private void sendClient(final Client client2) {

        // A null client2 sends nothing; otherwise ModifyConsommateurCallback handles the response.
        if (client2 != null) {

            AppLogger.logInfo("wsCall modifierConsommateur starting");

            SmartOrderApi response = ApiClient.createService();
            response.updateScoreConsommateurFinal(client2).enqueue(new ModifyConsommateurCallback(this, client2));
        }
    }
}
