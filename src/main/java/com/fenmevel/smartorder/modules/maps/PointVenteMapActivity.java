/*
 * Shows points of sale from PointDeVenteRepository as map markers, optionally limited to a radius
 * around the device's last known position. onCreate loads the list and asks the map fragment for
 * its map. onMapReady then reads the position, adds one marker per point and, when a position is
 * known, adds a red user marker and moves the camera. The edit-distance button opens a popup whose
 * confirm listener sets mDistanceKm, calls refreshPoints to clear and refilter, then calls
 * setupMap to redraw. Coordinates of 0.0 stand for "no position", both here and in
 * EditDistanceClickListener.
 */
package com.fenmevel.smartorder.modules.maps;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Toast;

import app.repository.PointDeVenteRepository;

import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.bases.BaseActivity;
import com.fenmevel.smartorder.data.models.PointDeVente;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.AppUtils;
import com.fenmevel.smartorder.utils.CollectionUtils;
import com.fenmevel.smartorder.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PointVenteMapActivity  extends BaseActivity implements OnMapReadyCallback {

    PointDeVenteRepository mRepository;
    private LocationManager mLocationManager;
    /**
     * Package-visible so EditDistanceClickListener can test it. loadPointsOfSale and refreshPoints
     * replace the reference instead of filling the list, so no caller should keep the old list.
     */
    List<PointDeVente> mPointsOfSale = new ArrayList<PointDeVente>();
    private Marker mUserMarker;
    private GoogleMap mMap;
    /**
     * mLatitude and mLongitude stay 0.0 until updateLastKnownLocation finds a fix. Both being
     * non-zero is the test for a usable position throughout this class and
     * EditDistanceClickListener.
     */
    double mLatitude = 0.0;
    double mLongitude = 0.0;
    private float mAccuracy = 0.0f;
    private ArrayList<LatLng> mPoints = new ArrayList<LatLng>();
    ImageView mEditDistance;
    /**
     * Set by PopupDistanceListener. 0 (before any choice) and 20 both mean no filtering in
     * refreshPoints; 5 and 10 filter.
     */
    int mDistanceKm = 0;
    private ImageView mPhotoView;
    private String mPhotoPath;
    private Uri mPhotoUri;



    /**
     * Removes every marker, then rebuilds mPointsOfSale: the full repository list for 0 or 20 km,
     * otherwise only the points within the chosen radius. Markers come back only when setupMap
     * triggers onMapReady again, which PopupDistanceListener does right after this call.
     */
    final void  refreshPoints() {
        mMap.clear();

        if(mDistanceKm == 0 || mDistanceKm == 20) {
            mPointsOfSale.clear();
            loadPointsOfSale();
        } else {

            ArrayList<PointDeVente> vArrayPointVente = new ArrayList<>();
            mPointsOfSale.clear();
            loadPointsOfSale();

            if (CollectionUtils.isNotEmpty(mPointsOfSale)) {
                for (PointDeVente lPdv : mPointsOfSale) {

                    try {
                        Double vlatitude = Double.valueOf(lPdv.getLatitude());
                        Double vlongitude = Double.valueOf(lPdv.getLongitude());

                        // The radius is converted to metres because distanceToCurrent returns
                        // metres. For example, 5 km gives a 5000 m limit, so a point 4200 m away
                        // is kept and one 6100 m away is dropped. The distance is measured from
                        // mLatitude/mLongitude as they currently stand.
                        if (distanceToCurrent(new LatLng(vlatitude, vlongitude)) <= (mDistanceKm * 1000)) {
                            vArrayPointVente.add(lPdv);
                        }
                    } catch (Exception e) {
                        // A point whose coordinates throw during conversion is logged and left out
                        // of the filtered list.
                        AppLogger.logError("Exception convertion double ", e.getMessage());
                    }
                }
            }
            mPointsOfSale.clear();
            // The freshly loaded list was cleared just above; only the filtered copy survives as
            // the new mPointsOfSale.
            mPointsOfSale = vArrayPointVente;

        }
    }


    private void setupListeners() {
        mEditDistance.setOnClickListener(new EditDistanceClickListener(this));
    }

    /**
     * Setup carte
     */
    final void setupMap() {
        // The map arrives asynchronously in onMapReady. Each call redraws all markers from the
        // current mPointsOfSale, which is how refreshPoints' result reaches the screen.
        SupportMapFragment lMapFragment =  (SupportMapFragment)getSupportFragmentManager().findFragmentById(R.id.activity_point_vente_map);
        lMapFragment.getMapAsync(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife binds mEditDistance. The list must be loaded
        // before setupMap, so that onMapReady has points to draw.
        setContentView(R.layout.activity_point_vente_map);
        ButterKnife.bind(this);
        loadPointsOfSale();
        setupMap();
        setupListeners();

    }


    /**
     * GEstion Gps
     */

    private boolean checkLocationEnabled() {
        // Reads a last known position only when the GPS provider is enabled, but then accepts a
        // network or passive fix as well. When GPS is off, coordinates from any earlier read stay
        // in place. Returns true only when both coordinates are non-zero; otherwise it shows the
        // warning_get_gps string through AppUtils.
        boolean gps_enabled = false;
        boolean retur = false;
        Context context = this.context;
        mLocationManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);

        gps_enabled = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        if (gps_enabled) {
            updateLastKnownLocation();
        }



        if (mLongitude != 0.0 && mLatitude != 0.0) {
            retur =  true;
        } else {
            AppUtils.showWarning(this.activity, getResources().getString(R.string.warning_get_gps), 9000L);
        }

        return retur;
    }

    private void loadPointsOfSale() {
        // A new repository and a new list from findAll are created each time; the previous list
        // object is dropped, not reused.
        mRepository = new PointDeVenteRepository(this.context);
        mPointsOfSale = mRepository.findAll();
    }

    private void updateLastKnownLocation() {
        // If neither fine nor coarse location is granted, this call only requests fine location
        // (request code 1) and leaves the coordinates untouched.
        if (android.support.v4.content.ContextCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_FINE_LOCATION)!= PackageManager.PERMISSION_GRANTED &&
                android.support.v4.content.ContextCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED ) {

            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},1);
        } else {

            // The order of preference is network, then GPS, then passive: the first non-null
            // last-known fix wins, even if a later one would be more accurate.
            Location net_loc = mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            Location gps_loc = mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            Location passive_loc = mLocationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);

            if (net_loc != null) {
                mLatitude = net_loc.getLatitude();
                mLongitude = net_loc.getLongitude();
                mAccuracy = net_loc.getAccuracy();
                AppLogger.logInfo("Your current location is" + "\nLattitude = "
                        + mLatitude + "\nLongitude = " + mLongitude);
            } else if (gps_loc != null) {
                mLatitude = gps_loc.getLatitude();
                mLongitude = gps_loc.getLongitude();
                mAccuracy = gps_loc.getAccuracy();
                AppLogger.logInfo("Your current location is" + "\nLattitude = "
                        + mLatitude + "\nLongitude = " + mLongitude);
            } else if (passive_loc != null) {
                mLatitude = passive_loc.getLatitude();
                mLongitude = passive_loc.getLongitude();
                mAccuracy = passive_loc.getAccuracy();
                AppLogger.logInfo("Your current location is" + "\nLattitude = "
                        + mLatitude + "\nLongitude = " + mLongitude);
            }
            else{
                // When all three fixes are null, the fields keep their earlier values, which are
                // still 0.0 on a first run.
                AppLogger.logInfo("Unble to Trace your location", Toast.LENGTH_SHORT);
            }
        }
    }

    private  void showCurrentPosition() {
        LatLng pos = new LatLng(mLatitude, mLongitude);
        // Hue 0.0f gives the default red marker. Tag 0 marks the user's own position, while
        // point-of-sale markers carry the point id as their tag. mMap must already be set, so this
        // is reached only from onMapReady.
        mUserMarker =  mMap.addMarker(
                new MarkerOptions()
                        .position(pos)
                        .title(this.context.getResources().getString(R.string.position_courante))
                        .icon(BitmapDescriptorFactory.defaultMarker(0.0f)));
        mUserMarker.setTag(0);
        // Zoom 12 frames the surroundings of the user; the fragment version uses 15.
        moveCamera(pos, 12f);
    }

    /**
     * Draws one marker per point, titled with getLibelle and tagged with its id. The user marker
     * is added last, and only when showPosition is true.
     */
    private void addMarkers(boolean showPosition) {
        if (CollectionUtils.isNotEmpty(mPointsOfSale)) {

            for (PointDeVente lPdv : mPointsOfSale) {

                try {
                    Double vlatitude = Double.valueOf(lPdv.getLatitude());
                    Double vlongitude = Double.valueOf(lPdv.getLongitude());
                    LatLng vposition = new LatLng(vlatitude, vlongitude);
                    mMap.addMarker(
                            new MarkerOptions()
                                    .position(vposition)
                                    .title(lPdv.getLibelle())
                                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_icecream))
                    ).setTag(lPdv.getId());

                } catch (Exception e) {
                    // A point with unconvertible coordinates gets no marker, and the other points
                    // are still drawn.
                    AppLogger.logError("Exception covertion double ", e.getMessage());
                }
            }
        }


        if (showPosition) {

            showCurrentPosition();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.getUiSettings().setMapToolbarEnabled(false);

        // checkLocationEnabled also refreshes the position. Each time the map is delivered, after
        // onCreate or after a distance change, the location is read again and the warning can
        // reappear.
        if (checkLocationEnabled() == true) {
            addMarkers(true);
        } else {
            addMarkers(false);
        }
    }

    private float distanceToCurrent(LatLng param) {
        // The provider strings are only labels. distanceTo returns the distance in metres between
        // the current position and the given point.
        Location pointLocation = new Location("point A");
        pointLocation.setLatitude(mLatitude);
        pointLocation.setLongitude(mLongitude);

        Location targetLocation = new Location("point B");
        targetLocation.setLatitude(param.latitude);
        targetLocation.setLongitude(param.longitude);

        return pointLocation.distanceTo(targetLocation);
    }
    private void moveCamera(LatLng latlng, float zoom) {
        this.mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latlng, zoom));
    }

    /**
     * Prendre picture
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 100 with RESULT_OK and an existing photo file leads to display. Any
        // exception, whether from testing mPhotoUri and mPhotoPath or from scaling, is logged and
        // the result is ignored.
        try {
            if (resultCode == this.RESULT_OK && requestCode == 100 && StringUtils.isNotEmpty(mPhotoUri.getPath()) && new File(mPhotoPath).exists()) {

                setScaledImage(mPhotoView, mPhotoPath);

            }
        } catch (Exception lExceptionPhoto) {
            AppLogger.logError("Exception prendre photo" + lExceptionPhoto);
        }
    }




    final void  showEditDistanceDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);

        // The popup layout supplies the close button, the confirm button and the radio group
        // MyradioGroupKm.
        final View viewInflated = LayoutInflater.from(this.context).inflate(R.layout.popup_edit_distance, null);
        final ImageButton mClosePopup = (ImageButton) viewInflated.findViewById(R.id.popup_edit_distance_close);
        final Button mPopupButton = (Button) viewInflated.findViewById(R.id.popup_edit_distance_btn);
        final RadioGroup mRadioDistance = (RadioGroup) viewInflated.findViewById(R.id.MyradioGroupKm);

        builder.setView(viewInflated);

        final AlertDialog vAlertDialog = builder.create();
        vAlertDialog.show();
        // The listeners are attached after show. The confirm listener receives the inflated view
        // so it can look up the radio button ids inside it.
        mClosePopup.setOnClickListener(new PopupCancelListener(this, vAlertDialog));
        mPopupButton.setOnClickListener(new PopupDistanceListener(this, mRadioDistance, viewInflated, vAlertDialog));
    }

    private void setScaledImage(ImageView imageView, String photoPath) {
        // These are zero until the view is laid out. The division below would then throw
        // ArithmeticException, which onActivityResult catches.
        int targetW = imageView.getWidth();
        int targetH = imageView.getHeight();

            /* Get the size of the image */
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        bmOptions.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this call only fills outWidth and outHeight; no pixels are
        // loaded.
        BitmapFactory.decodeFile(photoPath, bmOptions);
        int photoW = bmOptions.outWidth;
        int photoH = bmOptions.outHeight;

            /* Determine how much to scale down the image */
        int scaleFactor = Math.min(photoW / targetW, photoH / targetH);

            /* Set bitmap options to scale the image decode target */
        bmOptions.inJustDecodeBounds = false;
        bmOptions.inSampleSize = scaleFactor;
        bmOptions.inPurgeable = true;

            /* Decode the file into a Bitmap */
        Bitmap bitmap = BitmapFactory.decodeFile(photoPath, bmOptions);

            /* Associate the Bitmap to the ImageView */
        imageView.setImageBitmap(bitmap);
    }



}
