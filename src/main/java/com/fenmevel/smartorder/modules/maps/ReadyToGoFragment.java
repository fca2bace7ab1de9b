/*
 * Fragment version of the point-of-sale map. It loads the repository's points and, when a position
 * is found, keeps only those within 3 km of the device's last known location; each point is drawn
 * with an icon chosen from its bonus string. initData creates the progress dialog used by
 * LoadingDismissRunnable, loads and filters the points, requests the map, and wires the
 * edit-distance button to MapLoadClickListener. When the map arrives, onMapReady re-checks the
 * location and adds the markers, plus the user marker when a position exists. Without a position,
 * a warning is shown and a CatalogueReplaceRunnable is posted to run 9000 ms later.
 */
package com.fenmevel.smartorder.modules.maps;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import app.repository.PointDeVenteRepository;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.bases.BaseFragment;
import com.fenmevel.smartorder.data.models.PointDeVente;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.AppUtils;
import com.fenmevel.smartorder.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ReadyToGoFragment extends BaseFragment implements OnMapReadyCallback {

    PointDeVenteRepository mRepository;
    private LocationManager mLocationManager;
    /**
     * loadPointsOfSale replaces this reference; it is package-visible for the listener classes in
     * this package.
     */
    List<PointDeVente> mPointsOfSale = new ArrayList<PointDeVente>();
    private Marker mUserMarker;
    private GoogleMap mMap;
    /**
     * 0.0 in either mLatitude or mLongitude means no position has been read yet;
     * checkLocationEnabled requires both to be non-zero.
     */
    double mLatitude = 0.0;
    double mLongitude = 0.0;
    /**
     * Drives the retry in updateLastKnownLocation. When no provider returns a fix, it keeps its
     * previous value.
     */
    private float mAccuracy = 0.0f;
    private ArrayList<LatLng> mPoints = new ArrayList<LatLng>();

    ImageView mEditDistance;
    private int mDistanceKm = 0;
    /**
     * Holds the binding from onCreateView so that onDestroyView can release it.
     */
    Unbinder mUnbinder;
    ProgressDialog mProgressDialog;



    @Override
    protected void initListeners() {
        releaseResources();
    }

    @Override
    protected void initData() {
        // Created before any loading, because LoadingDismissRunnable reads mProgressDialog after a
        // reload.
        mProgressDialog = new ProgressDialog(this.getActivity());
        // Points are loaded and filtered before the map is requested, so onMapReady has the final
        // list to draw.
        loadPointsOfSale();
        setupMap();
        setupListeners();
    }


    @Override
    protected void initViews() {

    }


    private void setupListeners() {
        // MapLoadClickListener receives this fragment, which is how LoadingDismissRunnable reaches
        // loadPointsOfSale, setupMap and mProgressDialog.
        mEditDistance.setOnClickListener(new MapLoadClickListener(this));
    }

    /**
     * Setup carte
     */
    final void setupMap() {
        // The map fragment is nested inside this fragment's layout, so it is looked up in the
        // child fragment manager. If it is missing, only a debug line is logged, onMapReady never
        // runs and no markers appear.
        SupportMapFragment lMapFragment =  (SupportMapFragment)getChildFragmentManager().findFragmentById(R.id.activity_point_vente_map);
        if (lMapFragment != null) {
            lMapFragment.getMapAsync(this);

        }else  {
            AppLogger.logDebug("map null");
        }
    }



    /**
     * GEstion Gps
     */

    private boolean checkLocationEnabled() {
        // Starts the retry chain at attempt 0 when the GPS provider is enabled, then applies the
        // non-zero test. With no position, it warns and posts the delayed runnable. This method is
        // called from loadPointsOfSale and again from onMapReady, so one initData without a
        // position shows the warning and posts the runnable twice.
        boolean gps_enabled = false;
        boolean retur = false;
        Context context = this.getContext();
        mLocationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);

        gps_enabled = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        if (gps_enabled) {
            updateLastKnownLocation(0);
        }



        if (mLongitude != 0.0 && mLatitude != 0.0) {
            retur =  true;
        } else {
            final FragmentActivity activity = this.getActivity();
            AppUtils.showWarning(activity, getResources().getString(R.string.warning_get_gps), 9000L);
            // The Handler is bound to the calling thread's looper. The 9000 ms delay is the same
            // value passed to showWarning.
            new Handler().postDelayed(new CatalogueReplaceRunnable(this),9000L);
        }

        return retur;
    }

     final void loadPointsOfSale() {
        // A new repository and the full list are fetched on every call, including reloads from
        // LoadingDismissRunnable.
        mRepository = new PointDeVenteRepository(this.getContext());
        mPointsOfSale = mRepository.findAll();

        // Filtering happens only when a position is known; otherwise the full unfiltered list
        // stays in mPointsOfSale.
        if(checkLocationEnabled()) {
            ArrayList<PointDeVente> vArrayMapPoint = new ArrayList<>();
            if (CollectionUtils.isNotEmpty(mPointsOfSale)) {
                for (PointDeVente lPdv : mPointsOfSale) {

                    try {
                        Double vlatitude = Double.valueOf(lPdv.getLatitude());
                        Double vlongitude = Double.valueOf(lPdv.getLongitude());

                        // The radius is fixed here at 3 km, expressed in metres to match
                        // distanceToCurrent. For example, a point 2500 m away is kept and one 3200
                        // m away is dropped.
                        if (distanceToCurrent(new LatLng(vlatitude, vlongitude)) <= (3 * 1000)) {
                            vArrayMapPoint.add(lPdv);
                        }

                    } catch (Exception e) {
                        // A point whose coordinates throw during conversion is logged and left
                        // out.
                        AppLogger.logError("Exception covertion double ", e.getMessage());
                    }
                }
            }

            mPointsOfSale.clear();
            // The repository list was cleared just above; only the filtered copy is kept.
            mPointsOfSale = vArrayMapPoint;
            AppLogger.logDebug("nb pvt inferieur à 1 km ", mPointsOfSale.size());
        }

    }

    /**
     * pNb counts attempts. Each attempt re-reads the three last-known fixes at once, without
     * waiting for a new one, so a retry can return the same fix.
     */
    private void updateLastKnownLocation(int pNb) {
        if (android.support.v4.content.ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)!= PackageManager.PERMISSION_GRANTED &&
                android.support.v4.content.ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED ) {

            // If neither fine nor coarse location is granted, only a fine-location request (code
            // 1) is made, and no attempt is counted or read.
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION},1);
        } else {
            // Calls with pNb 0, 1 and 2 read locations; pNb 3 does nothing. For example, if every
            // fix reports 120 m accuracy, three reads happen and the third fix's coordinates are
            // kept.
            if (pNb < 3) {

                Location net_loc = mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                Location gps_loc = mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                Location passive_loc = mLocationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);

                // The order of preference is network, then GPS, then passive: the first non-null
                // fix wins.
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
                } else {
                    AppLogger.logInfo("Unble to Trace your location", Toast.LENGTH_SHORT);
                }

                // Retry while the position is not precise enough
                if (mAccuracy > 50.0f) {

                    updateLastKnownLocation(pNb + 1);
                }

            }
        }


    }

    private  void showCurrentPosition() {
        LatLng pos = new LatLng(mLatitude, mLongitude);
        mUserMarker =  mMap.addMarker(
                new MarkerOptions()
                        .position(pos)
                        .title(getContext().getResources().getString(R.string.position_courante))
                        .icon(BitmapDescriptorFactory.defaultMarker(0.0f)));
        mUserMarker.setTag(0);
        // Zoom 15 gives a closer view than the activity's 12, which suits the 3 km radius.
        moveCamera(pos, 15f);
    }

    /**
     * Adds one marker per point, tagged with the point id, and adds the user marker only when
     * showPosition is true. Points with a supplement are titled with their bonus string; other
     * points get no title.
     */
    private void addMarkers(boolean showPosition) {
        if (CollectionUtils.isNotEmpty(mPointsOfSale)) {

            for (PointDeVente lPdv : mPointsOfSale) {

                try {
                    Double vlatitude = Double.valueOf(lPdv.getLatitude());
                    Double vlongitude = Double.valueOf(lPdv.getLongitude());
                    LatLng vposition = new LatLng(vlatitude, vlongitude);

                    // Icon depends on the client bonus
                    if(lPdv.isSupplement()) {
                        // Only "+1000" (bonus_plus_mille) and "*2" (ic_pin_ola_fois_deux) have
                        // their own icons; every other value, listed or not, uses ic_pin_ola. A
                        // null bonus makes the String switch throw NullPointerException; the catch
                        // below logs it, and that point gets no marker.
                        String bonus = lPdv.getSupplementClient();

                        switch (bonus) {
                            case "+2000":
                                mMap.addMarker(
                                        new MarkerOptions()
                                                .position(vposition)
                                                .title(lPdv.getSupplementClient())
                                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_ola))
                                ).setTag(lPdv.getId());
                                break;
                            case "+1000":
                                mMap.addMarker(
                                        new MarkerOptions()
                                                .position(vposition)
                                                .title(lPdv.getSupplementClient())
                                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.bonus_plus_mille))
                                ).setTag(lPdv.getId());
                                break;
                            case "+10000":
                                mMap.addMarker(
                                        new MarkerOptions()
                                                .position(vposition)
                                                .title(lPdv.getSupplementClient())
                                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_ola))
                                ).setTag(lPdv.getId());
                                break;
                            case "*2":
                                mMap.addMarker(
                                        new MarkerOptions()
                                                .position(vposition)
                                                .title(lPdv.getSupplementClient())
                                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_ola_fois_deux))
                                ).setTag(lPdv.getId());
                                break;
                            case "*3":
                                 mMap.addMarker(
                                        new MarkerOptions()
                                                .position(vposition)
                                                .title(lPdv.getSupplementClient())
                                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_ola))
                                ).setTag(lPdv.getId());
                                break;
                            case "*4":
                                mMap.addMarker(
                                        new MarkerOptions()
                                                .position(vposition)
                                                .title(lPdv.getSupplementClient())
                                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_ola))
                                ).setTag(lPdv.getId());
                            break;
                            default:
                                mMap.addMarker(
                                        new MarkerOptions()
                                                .position(vposition)
                                                .title(lPdv.getSupplementClient())
                                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_ola))
                                ).setTag(lPdv.getId());
                                break;
                        }
                    } else {
                        // Points without a supplement use the plain pin and have no title, so
                        // tapping them shows no info window text.
                        mMap.addMarker(
                                new MarkerOptions()
                                        .position(vposition)
                                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_ola))
                        ).setTag(lPdv.getId());
                    }

                } catch (Exception e) {
                    // Unconvertible coordinates or a failing switch skip only this point; the loop
                    // continues with the rest.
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
        // The markers are added without clearing the map first, and the location is re-read on
        // every delivery of the map.
        mMap = googleMap;
        mMap.getUiSettings().setMapToolbarEnabled(false);

        if (checkLocationEnabled() == true) {
            addMarkers(true);
        } else {
            addMarkers(false);
        }
    }

    private float distanceToCurrent(LatLng param) {
        // The provider strings are only labels. distanceTo returns metres, which is the unit the
        // 3000 m filter expects.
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

    @Override
    protected View decorateView(View view) {
        // Binds mEditDistance into the given view through ButterKnife.
        ButterKnife.bind(this, view);

        return view;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The Unbinder returned here is kept; unbinding it nulls mEditDistance.
        mUnbinder = ButterKnife.bind(this, view);

        return view;
    }
    @Override
    protected void refreshData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        //clean up ButterKnife
        mUnbinder.unbind();
    }

    private void releaseResources() {

    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        // The layout is inflated without being attached; the container only supplies layout
        // parameters.
        return inflater.inflate(R.layout.fragment_ready_to_go, container, false);

    }





}
