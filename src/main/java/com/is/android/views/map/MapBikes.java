/*
 * Shows a single bike sharing station on a map with its marker and info window. The station id
 * comes from an intent extra in onCreate; the toolbar title and the marker are both looked up from
 * the shared BikeSharingStationManager by that id. Location use is off, so the camera moves to the
 * station instead of the user. The marker is added only in onMapReady, once the map view exists.
 */
package com.is.android.views.map;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.maps.GoogleMap;
import com.calberio.instantbase.model.Place;
import com.calberio.instantbase.model.locations.BikeSharingStation;
import com.calberio.maps.google.ext.LocationExtKt;
import com.calberio.maps.google.model.GoogleMarkerOptionsKt;
import com.is.android.Contents;
import com.is.android.components.overlay.BikeOverlay;
import com.is.android.domain.network.location.bikesharingstation.BikeSharingStationManager;
import com.is.android.views.base.activities.GenericMapActivity;
import com.is.android.views.base.fragments.GenericMapFragment;

public class MapBikes extends GenericMapActivity {

    public static final String INTENT_KEY_ID = "intent_key_id";

    /**
     * Null when the intent has no extras or no id, in which case no marker is drawn and the title
     * is empty.
     */
    private String id;
    private BikeSharingStation bike;

    private BikeOverlay bikeOverlay;

    @Override
    public GenericMapFragment.MapOptions getMapOptions() {
        GenericMapFragment.MapOptions mapOptions = new GenericMapFragment.MapOptions();
        mapOptions.setBottomBarActive(false);
        return mapOptions;
    }

    @Override
    public String getTitleToolbar() {
        // Returns the station name, or an empty string when the id, the manager or the station is
        // missing.
        if (id != null) {
            BikeSharingStationManager bikeSharingStationManager = Contents.get().getBikeSharingStationManager();
            if (bikeSharingStationManager != null) {
                Place place = bikeSharingStationManager.getBikeById(id);
                if (place != null) return place.getName();
            }
        }
        return "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The id is read before super.onCreate, so it is already set when the base setup runs.
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                id = extras.getString(INTENT_KEY_ID);
            }
        }
        getMapOptions();
        super.onCreate(savedInstanceState);
        setUseLocation(false);
        setShowUserLocationOnNextUpdate(false);

        // The overlay is created in onCreate, before onMapReady can call loadStop, which uses it.
        bikeOverlay = new BikeOverlay(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        super.onMapReady(googleMap);
        // Runs only after the base class has the map, since loadStop adds a marker to getMapView.
        loadStop();
    }

    public void loadStop() {
        if (id != null) {
            bike = Contents.get().getBikeSharingStationManager().getBikeById(id);
            if (bike != null) {
                bikeOverlay.addItem(bike);
                // The marker at index 0 is taken from the overlay, which on the first load holds
                // only this station; its info window opens at once.
                getMapView().addMarker(GoogleMarkerOptionsKt.toGoogle(bikeOverlay.getMarkerItem(0))).showInfoWindow();
                // Moves the camera to the station at zoom level 14.
                goToLatLngPosition(LocationExtKt.toModel(bike.getPosition()), 14);
            }
        }
    }

}
