/*
 * Shows a single car sharing station on a map, following the same steps as the bike station
 * screen. The id read from the intent in onCreate drives both the toolbar title and the marker
 * lookup in the shared CarSharingStationManager. The marker is added, its info window opened and
 * the camera moved to zoom 14 only once onMapReady has a map.
 */
package com.is.android.views.map;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.maps.GoogleMap;
import com.calberio.instantbase.model.Place;
import com.calberio.maps.google.ext.LocationExtKt;
import com.calberio.maps.google.model.GoogleMarkerOptionsKt;
import com.is.android.Contents;
import com.is.android.components.overlay.CarOverlay;
import com.is.android.domain.network.location.carsharingstation.CarSharingStation;
import com.is.android.views.base.activities.GenericMapActivity;

public class MapCarActivity extends GenericMapActivity {

    public static final String INTENT_KEY_ID = "intent_key_id";

    private String id;
    private CarSharingStation car;

    private CarOverlay carOverlay;

    @Override
    public String getTitleToolbar() {
        // The name comes from the manager on each call; an empty string is returned when there is
        // no id or no matching station.
        if (id != null) {
            Place place = Contents.get().getCarSharingStationManager().getCarById(id);
            if (place != null) return place.getName();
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
        super.onCreate(savedInstanceState);
        // The overlay must exist before onMapReady calls loadStop.
        carOverlay = new CarOverlay(this);
        setUseLocation(false);
        setShowUserLocationOnNextUpdate(false);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        super.onMapReady(googleMap);
        loadStop();
    }

    public void loadStop() {
        if (id != null) {
            car = Contents.get().getCarSharingStationManager().getCarById(id);
            if (car != null) {
                carOverlay.addItem(car);
                // The marker at index 0 is taken from the overlay, which on the first load holds
                // only this station.
                getMapView().addMarker(GoogleMarkerOptionsKt.toGoogle(carOverlay.getMarkerItem(0))).showInfoWindow();
                goToLatLngPosition(LocationExtKt.toModel(car.getPosition()), 14);
            }
        }
    }

}
