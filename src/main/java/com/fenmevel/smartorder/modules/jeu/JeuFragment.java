/*
 * Lets the user scan a QR code, look it up as a point de vente, check that the device is within 40
 * metres of that point's stored coordinates, and then start PointDeVenteGameActivity for a result.
 * Both the scanner result and the game result come back through onActivityResult, told apart by
 * REQUEST_PVT_ACTIVITY. The position check runs showPositionDialog, then verifyLocation, then
 * requestLocation and isWithinRange, then launchGame. Those steps share the latitude, longitude,
 * precision and progressDialog fields. initData must run before any scan, because showScanButton
 * creates the repository that handleScannedCode reads. The inherited client's temporary bonus is
 * zeroed on init and after each game.
 */
package com.fenmevel.smartorder.modules.jeu;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.bases.BaseFragment;
import com.fenmevel.smartorder.data.models.Client;
import com.fenmevel.smartorder.data.models.PointDeVente;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.AppUtils;
import com.fenmevel.smartorder.utils.CaptureActivityPortrait;

import app.repository.ClientRepository;
import app.repository.PointDeVenteRepository;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

/**
 * Point de vente fragment permet de scan un code qr pour acceder a un point
 * de vente.
 */
public class JeuFragment extends BaseFragment {

    /**
     * Request code for the game activity. Every other request code goes to the ZXing parser in
     * onActivityResult, so this value must differ from the scanner's request code.
     */
    private static final int REQUEST_PVT_ACTIVITY = 13100;
    /**
     * Extra key under which the game activity returns an Integer result; ResultRunnable puts 15
     * under it.
     */
    static final String EXTRA_PVT_ACTIVITY = "com.fenmevel.sna_mobile.modules.jeu_EXTRA_PVT_ACTIVITY";
    Unbinder unbinder;
    ImageView mScanCodeBtn;
    private PointDeVenteRepository pointVenteRepo;
    /**
     * Set true when the game activity returns RESULT_OK; pvtResultCode then holds the returned
     * Integer.
     */
    private boolean hasGameResult = false;
    private boolean resultPending = false;
    private int pvtResultCode;
    private ProgressDialog progressDialog;
    private LocationManager locationManager;
    /**
     * A 0.0 latitude or longitude means there is no fix, and verifyLocation and isWithinRange then
     * refuse to go on. The values persist between scans, so a later scan that gets no new fix
     * reuses the last one.
     */
    private double latitude = 0.0;
    private double longitude = 0.0;
    /**
     * Accuracy of the last fix in metres, as reported by Location.getAccuracy; requestLocation
     * retries while it is above 50.
     */
    private float precision = 0.0f;


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_jeu, container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps this binding's Unbinder so that onDestroyView can clear the bound scan button.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected View decorateView(View v) {
        // Binds again without keeping the returned Unbinder.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initListeners() {
        clearPendingState();
    }

    @Override
    protected void initData() {
        // Must run before any scan: showScanButton creates pointVenteRepo, which handleScannedCode
        // reads.
        showScanButton();
        resetClientDebt();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null for request codes that are not the scanner's, and those
        // results are passed to super.
        if (requestCode == REQUEST_PVT_ACTIVITY) {
            if (resultCode == Activity.RESULT_OK) {
                // Cancelled or other result codes leave the state untouched. On success the bonus
                // is zeroed again and the scan button is rebound for the next scan.
                pvtResultCode = (Integer) data.getExtras().getSerializable(EXTRA_PVT_ACTIVITY);
                hasGameResult = true;
                resetClientDebt();
                showScanButton();
            }
        } else {
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (result != null) {
                // A null from result.getContents() shows the read-error toast. Any other value is
                // looked up as a QR code.
                if (result.getContents() == null) {
                    Toast.makeText(getContext(), R.string.probleme_lecture_code_barre, Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getContext(), R.string.success_scan, Toast.LENGTH_LONG).show();
                    handleScannedCode(result.getContents());
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }


    /**
     * An unknown code shows code_inexistant and stops there; a match starts the position check.
     */
    private void handleScannedCode(String qrCode) {
        PointDeVente pointDeVente = pointVenteRepo.findByQRCode(qrCode);
        if (pointDeVente != null) {
            showPositionDialog(pointDeVente);
        } else {
            Toast.makeText(getContext(), R.string.code_inexistant, Toast.LENGTH_LONG).show();
        }
    }

    private void clearPendingState() {
    }

    /*

    ##########################
            => UIs
    ##########################

     */

    private void showScanButton() {
        // A new repository is created on each call, including after every game result.
        pointVenteRepo = new PointDeVenteRepository(getContext());
        mScanCodeBtn.setVisibility(View.VISIBLE);
        setScanListener();
    }

    @Override
    protected void refreshData() {
    }

    /**
     * Asks for a new fix only when the GPS provider is enabled; otherwise it decides on the
     * coordinates already stored. Every branch dismisses progressDialog, so showPositionDialog
     * must create it first. Within range starts the game, out of range shows distance_sup, and
     * missing coordinates show warning_get_gps.
     */
    private void verifyLocation(PointDeVente pointDeVente) {
        Activity activity = getActivity();
        getContext();
        locationManager = (LocationManager) activity
                .getSystemService(Context.LOCATION_SERVICE);
        //====================== gps enabled or not
        boolean GpsStatus = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (GpsStatus) {
            requestLocation(0);
        }
        AppLogger.logDebug("loc_user_ Latitude", latitude);
        AppLogger.logDebug("loc_user_ Longitude", longitude);
        AppLogger.logDebug("loc_user_ Precision", precision);

        if (longitude != 0.0 && latitude != 0.0) {
            AppLogger.logDebug(" preciiiision", precision);
            if (isWithinRange(pointDeVente)) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                launchGame(pointDeVente);
            } else {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                AppUtils.showWarning(getActivity(), getResources().getString(R.string.distance_sup), 5000);
            }
        } else {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            AppUtils.showWarning(getActivity(), getResources().getString(R.string.warning_get_gps), 5000);
        }
    }

    private void launchGame(PointDeVente pointDeVente) {
        // The chosen point travels under "EXTRA_PVT"; the answer returns to onActivityResult with
        // REQUEST_PVT_ACTIVITY.
        Intent pvtActivity = new Intent(getActivity(), PointDeVenteGameActivity.class);
        pvtActivity.putExtra("EXTRA_PVT", pointDeVente);
        startActivityForResult(pvtActivity, REQUEST_PVT_ACTIVITY);
    }

    /**
     * Returns true only when all of these hold: the device coordinates are non-zero, the point's
     * latitude and longitude strings are neither empty nor "---", both strings parse as doubles,
     * and the straight distance is at most 40 metres. A parse failure is logged and gives false.
     * Example: a device 35 m from the point gives true, while 41 m gives false.
     */
    private boolean isWithinRange(PointDeVente pointDeVente) {
        if (longitude != 0.0 && latitude != 0.0 && !pointDeVente.getLatitude().equals("") && !pointDeVente.getLongitude().equals("") && !pointDeVente.getLatitude().equals("---") && !pointDeVente.getLongitude().equals("---")) {
            Location startPoint = new Location("");
            startPoint.setLatitude(latitude);
            startPoint.setLongitude(longitude);
            AppLogger.logDebug("loc_merchandiser_Latitude", latitude);
            AppLogger.logDebug("loc_merchandiser_Longitude", longitude);
            AppLogger.logDebug("loc_merchandiser_Precision", precision);

            try {
                Location endPoint = new Location("");
                endPoint.setLatitude(Double.parseDouble(pointDeVente.getLatitude()));
                endPoint.setLongitude(Double.parseDouble(pointDeVente.getLongitude()));

                AppLogger.logDebug("loc_client_Latitude", pointDeVente.getLatitude());
                AppLogger.logDebug("loc_client_Longitude", pointDeVente.getLongitude());
                float distanceInMeters = startPoint.distanceTo(endPoint);
                AppLogger.logDebug("loc_client distanceInMeters", distanceInMeters);
                AppLogger.logDebug("loc_client_ Longitude", pointDeVente.getLongitude());
                // Location.distanceTo gives metres, so this test accepts points up to 40 m away.
                if (distanceInMeters >= -40 && distanceInMeters <= 40)
                    return true;
                else return false;
            } catch (Exception e) {
                AppLogger.logError("erreur client long ou lat", e.getMessage());
                return false;
            }
        } else return false;
    }

    private void showPositionDialog(PointDeVente pointDeVente) {
        // The dialog is non-cancelable so the user cannot dismiss it during the check.
        // verifyLocation runs synchronously right after and dismisses it on every outcome.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getResources().getString(R.string.check_position));
        progressDialog.show();
        progressDialog.setCancelable(false);
        verifyLocation(pointDeVente);
    }

    private void setScanListener() {
        mScanCodeBtn.setOnClickListener(new StartJeuClickListener(this));
    }

    /**
     * Limits the scanner to QR codes, in a portrait capture activity with orientation locked, beep
     * on and no saved image. The result arrives in onActivityResult through the ZXing branch. Any
     * exception while starting is logged and shown as the warning_2 toast.
     */
    final void startQrScan() {
        try {
            IntentIntegrator scanIntegrator = IntentIntegrator.forSupportFragment(this);
            scanIntegrator.setDesiredBarcodeFormats(new String[]{"QR_CODE"});
            scanIntegrator.setBarcodeImageEnabled(false);
            scanIntegrator.setBeepEnabled(true);
            scanIntegrator.setOrientationLocked(true);
            scanIntegrator.setCaptureActivity(CaptureActivityPortrait.class);
            scanIntegrator.initiateScan();
        } catch (Exception e) {
            AppLogger.logError("error scan qr code", e.getMessage());
            Toast.makeText(getContext(), R.string.warning_2, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Zeroes the stored client's temporary bonus each time the fragment data is initialised and
     * each time a round ends.
     * Nothing happens without a current client or a stored record.
     */
    private void resetClientDebt() {
        if (client != null) {
            ClientRepository clientRepo = new ClientRepository(getContext());
            Client clientObj = clientRepo.findById(client.getId());
            if (clientObj != null) {
                clientObj.setBonusTemporaire(0.0);
                // The change is saved on the record looked up from the repository, not on the
                // inherited client object.
                clientRepo.save(clientObj);
            }
        }
    }

    /**
     * If neither fine nor coarse location is granted, asks for fine location with request code 1
     * and leaves the stored coordinates untouched, so verifyLocation goes on with whatever they
     * held. Otherwise reads the last-known locations, preferring network, then GPS, then passive,
     * and stores the first non-null one.
     */
    private void requestLocation(int nbrTentatives) {
        if (ContextCompat.checkSelfPermission(getContext(),
                android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getContext(),
                android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                    1);
        } else {

            // Get Current Location Coordinates
            if (nbrTentatives < 3) {
                Location location_Net = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                Location location_GPS = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                Location location_Passive = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);

                if (location_Net != null) {
                    double lati = location_Net.getLatitude();
                    double lngi = location_Net.getLongitude();
                    float prec = location_Net.getAccuracy();
                    latitude = lati;
                    longitude = lngi;
                    precision = prec;
                    String onlyLatiLongi = ("Your current location is" + "\n" + "Lattitude" + " = "
                            + latitude + "\n" + "Longitude" + " = " + longitude);
                    AppLogger.logInfo(onlyLatiLongi);

                } else if (location_GPS != null) {
                    double lati = location_GPS.getLatitude();
                    double lngi = location_GPS.getLongitude();
                    float prec = location_GPS.getAccuracy();
                    latitude = lati;
                    longitude = lngi;
                    precision = prec;
                    String onlyLatiLongi = ("Your current location is" + "\n" + "Lattitude" + " = "
                            + latitude + "\n" + "Longitude" + " = " + longitude);
                    AppLogger.logInfo(onlyLatiLongi);

                } else if (location_Passive != null) {
                    double lati = location_Passive.getLatitude();
                    double lngi = location_Passive.getLongitude();
                    float prec = location_Passive.getAccuracy();
                    latitude = lati;
                    longitude = lngi;
                    precision = prec;
                    String onlyLatiLongi = ("Your current location is" + "\n" + "Lattitude" + " = "
                            + latitude + "\n" + "Longitude" + " = " + longitude);
                    AppLogger.logInfo(onlyLatiLongi);
                } else {
                    // No provider had a last-known location, so the stored coordinates and
                    // precision stay as they were.
                    AppLogger.logInfo("Unble to Trace your location", 0);
                }
                //request location until we get more precision
                if (precision > 50)
                    requestLocation(nbrTentatives + 1);
            }
        }
    }
}
