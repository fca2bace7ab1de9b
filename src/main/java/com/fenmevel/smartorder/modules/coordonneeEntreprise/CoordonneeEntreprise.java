/*
 * Shows the company's location on a Google map and slides up an information panel over it.
 * initData asks the child map fragment for its map and starts the animation at once. The map
 * arrives later in onMapReady, which keeps it, hides the map toolbar, adds a red marker and moves
 * the camera there. onCreateView keeps the Unbinder that onDestroyView releases.
 */
package com.fenmevel.smartorder.modules.coordonneeEntreprise;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.bases.BaseFragment;
import com.fenmevel.smartorder.utils.AppLogger;

public class CoordonneeEntreprise extends BaseFragment implements  OnMapReadyCallback {

    Unbinder unbinder;

    /**
     * Set by CoordonneeEntreprise_ViewBinding from the layout; animateInfoLayout needs it to be
     * bound before initData runs.
     */
    ConstraintLayout mEntrepriseInformationLayout;

    /**
     * Null until onMapReady runs; addCompanyMarker and moveCamera are only called from there, so
     * they never see it empty.
     */
    private GoogleMap map;


    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        // getMapAsync returns at once, so the animation starts while the map is still loading.
        setUpMap();
        animateInfoLayout();
    }

    @Override
    protected void refreshData() {

    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_coordonnee_entreprise, container,false);
    }

    private void setUpMap(){
        // find the map fragment and request the map
        SupportMapFragment fragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.fragment_coordonnee_map);
        // Without the child map fragment in the layout the map is never requested, and only a
        // debug line is logged.
        if (fragment != null){
            fragment.getMapAsync(this);
        }else {
            AppLogger.logDebug("map null");
        }
    }

    private void animateInfoLayout(){
        Animation slideUp = AnimationUtils.loadAnimation(getContext() , R.anim.slide_up);
        mEntrepriseInformationLayout.startAnimation(slideUp);
    }


    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected View decorateView(View v)
    {
        ButterKnife.bind(this, v);
        return v;
    }

    private void addCompanyMarker(){
        // Fixed coordinates; the marker and the camera both use this one LatLng.
        Double lat = 36.6809815;
        Double lon = 10.4223157;

        LatLng latLng = new LatLng(lat,lon);

        // Add a marker at the company location
        MarkerOptions options = new MarkerOptions();
        options.position(latLng);
        String address="Example Company";
        options.title(address);
        // Uses the stock marker drawable tinted with the red hue rather than a custom icon.
        options.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED));
        map.addMarker(options);

        // move Camera to this location
        moveCamera(latLng,12f);
    }
    @Override
    public void onMapReady(GoogleMap googleMap) {
        //ready to use
        this.map = googleMap;
        // Hides the map toolbar that the map can show when a marker is tapped.
        map.getUiSettings().setMapToolbarEnabled(false);

        addCompanyMarker();
    }



    private void moveCamera(LatLng latlng, float zoom){
        // newLatLngZoom sets the centre and the zoom in a single camera update.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latlng,zoom));
    }

    /**
     * Keeps the Unbinder so onDestroyView() can release these views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, v);

        return v;
    }

}
