/*
 * Abstract stepper step that lets the user choose a point on a child map, with a marker image
 * supplied by each subclass. onCreateView inflates the layout, adds the map fragment, and shows
 * either the preset poiSelected or the user's position. When the map is created, onMapCreated
 * installs a MapStateListener together with any moved or loaded callbacks set earlier. A map touch
 * disables the stepper's next button. Once a user drag settles, an AsyncTask checks the network
 * bounds and geocodes the camera target with ISGeocoder, replaces poiSelected, fills the address
 * text, notifies MapSelectPointInterface and re-enables next. select() sets a known POI directly,
 * without geocoding.
 */
package com.is.android.views.mapselectpoints;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.GoogleMap;
import com.calberio.instantbase.model.Place;
import com.calberio.instantbase.model.poi.POI;
import com.calberio.log.Timber;
import com.calberio.maps.google.ext.LocationExtKt;
import com.calberio.maps.model.LatLng;
import com.calberio.maps.model.LatLngBounds;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.components.view.mapevents.MapStateListener;
import com.is.android.components.view.stepper.StepperActivity;
import com.is.android.components.view.stepper.StepperFragment;
import com.is.android.tools.ISGeocoder;
import com.is.android.tools.Tools;
import com.is.android.views.base.fragments.GenericLegacyMapFragment;

import de.greenrobot.event.EventBus;

import java.util.List;

public abstract class MapSelectPointFragment extends StepperFragment implements GenericLegacyMapFragment.MapViewCreatedListener {

    /**
     * Created in onMapCreated through setListener and cancelled in onDestroy.
     */
    protected MapStateListener mapStateListener;
    /**
     * Only read in onMapCreated, so it must be set before the map is created to have any effect.
     */
    protected GoogleMap.OnCameraMoveStartedListener mapStartedMovingCallback;
    /**
     * A subclass may preset it, but onCreateView always turns zoom controls and the bottom bar
     * off.
     */
    protected GenericLegacyMapFragment.MapOptions mapOptions;
    protected EventBus bus = EventBus.getDefault();
    /**
     * Like the moved callback, it is applied only if set before onMapCreated runs.
     */
    protected GoogleMap.OnMapLoadedCallback mapLoadedCallback;
    /**
     * Written by the geocoding tasks on a background thread and by select on the main thread.
     */
    public POI poiSelected;
    protected View spinner;
    protected ISGeocoder geocoder;

    /**
     * Its image comes from the subclass's getMarkerDrawable, set in onCreateView.
     */
    public ImageView bigMarker;
    protected MapSelectPointInterface mapSelectPointInterface;
    public TextView adresseText;
    protected GenericLegacyMapFragment map;

    public void setMapStartedMovingCallback(GoogleMap.OnCameraMoveStartedListener mapStartedMovingCallback) {
        this.mapStartedMovingCallback = mapStartedMovingCallback;
    }

    public void setMapLoadedCallback(GoogleMap.OnMapLoadedCallback mapLoadedCallback) {
        this.mapLoadedCallback = mapLoadedCallback;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mapselectpoint_fragment, container, false);
        geocoder = new ISGeocoder(getActivity());
        adresseText = view.findViewById(R.id.addressText);
        spinner = view.findViewById(R.id.progressBar);
        // Created only if none was preset, so other preset options survive the two overrides
        // below.
        if (mapOptions == null) {
            mapOptions = new GenericLegacyMapFragment.MapOptions();
        }
        mapOptions.setZoomControlsActive(false);
        mapOptions.setBottomBarActive(false);

        map = GenericLegacyMapFragment.newInstance(this, mapOptions);

		// The map fragment goes through the child manager into R.id.map inside this fragment's
		// layout, in place of the map that an earlier view or a restore left there.
		getChildFragmentManager().beginTransaction().replace(R.id.map, map).commit();


        bigMarker = view.findViewById(R.id.bigMarker);
        bigMarker.setImageDrawable(getMarkerDrawable());

        // A preset POI becomes a one-point initial bounds with its name shown; no geocode runs, so
        // the name is the POI's own.
        if (poiSelected != null) {
            LatLngBounds bound = new LatLngBounds.Builder()
                    .include(LocationExtKt.toModel(poiSelected.getData().getPosition()))
                    .build();
            map.setInitBounds(bound);
            adresseText.setText(poiSelected.getData().getName());
        } else {
            goToMyPosition();
        }

        return view;
    }

    public abstract Drawable getMarkerDrawable();

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapStateListener != null) {
            mapStateListener.cancel();
        }
    }

    /**
     * Either fine or coarse location permission is enough; a detached fragment with no context
     * yields false.
     */
    private boolean checkPermission() {
        return getContext() != null && (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }

    @Override
    public void onMapCreated(GoogleMap googleMap) {
        // setListener reads map.getMapView(), so it can only run once the map has been created, as
        // it is here.
        setListener();
        if (mapLoadedCallback != null) {
            googleMap.setOnMapLoadedCallback(mapLoadedCallback);
        }
        if (mapStartedMovingCallback != null) {
            googleMap.setOnCameraMoveStartedListener(mapStartedMovingCallback);
        }
        if (googleMap != null) {
            if (checkPermission()) {
                // The blue my-location layer appears only when a location permission is held.
                googleMap.setMyLocationEnabled(true);
            }
        }
    }

    public void setListener() {
        mapStateListener = new MapStateListener(map.getMapView(), map, (AppCompatActivity) getActivity()) {
            private boolean touched;

            @Override
            public void onMapTouched() {
                // Next stays disabled until a settled drag produces an address.
                if (getActivity() instanceof StepperActivity) {
                    ((StepperActivity) getActivity()).setNextButtonEnabled(false);
                }
            }

            @Override
            public void onMapUnsettled() {
            }

            @Override
            public void onMapSettled() {
                if (touched) {
                    touched = false;
                    // The target is read on the main thread and captured as finals for
                    // doInBackground.
                    final double latitude = map.getMapView().getCameraPosition().target.latitude;
                    final double longitude = map.getMapView().getCameraPosition().target.longitude;
                    //asynctask pour tester si le point est dans les bounds
                    adresseText.setText("");
                    adresseText.setHint("");
                    spinner.setVisibility(View.VISIBLE);
                    AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {
                        @Override
                        protected String doInBackground(Void... params) {
                            try {
                                // An out-of-bounds point returns null without geocoding, and
                                // onPostExecute reports it with the not-in-bounds toast while the
                                // fragment is still added.
                                if (Contents.get().getNetwork().getBounds().contains(new LatLng(latitude, longitude))) {
                                    // At most one result is requested; an empty list gives a null
                                    // address and so a null result.
                                    List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
                                    Address address = addresses.isEmpty() ? null : addresses.get(0);
                                    if (address != null) {
                                        StringBuilder builder = new StringBuilder();
                                        builder.append(address.getAddressLine(0));
                                        if (address.getAddressLine(1) != null) {
                                            builder.append(" ").append(address.getAddressLine(1));
                                        }
                                        String name = builder.toString();

                                        Place extPlace = new Place();

                                        if (address.getExtras() != null) {
                                            extPlace.setId((String) address.getExtras().get("id"));
                                        }
                                        extPlace.setName(name);
                                        extPlace.setLon(longitude);
                                        extPlace.setLat(latitude);
                                        poiSelected = new POI(2, extPlace);
                                        return name;
                                    }
                                }
                            } catch (Exception e) {
                                // A geocoder exception is logged and also ends in null.
                                Timber.w(e, "Failed to geocode " + latitude + "," + longitude);
                            }
                            return null;
                        }

                        @Override
                        protected void onPostExecute(String result) {
                            // The spinner is hidden in every outcome.
                            spinner.setVisibility(View.INVISIBLE);
                            if (result != null) {
                                adresseText.setText(result);
                                if (mapSelectPointInterface != null) {
                                    mapSelectPointInterface.onSelectPoint();
                                }
                                // Only a successful lookup re-enables next in a StepperActivity.
                                if (getActivity() instanceof StepperActivity) {
                                    ((StepperActivity) getActivity()).setNextButtonEnabled(true);
                                }
                            } else if (isAdded()) {
                                Tools.toast(getContext(), getResources().getString((com.calberio.core.R.string.favorite_not_in_bounds)));
                                // Moving back to the user's position also geocodes it through
                                // selectLatLng.
                                goToMyPosition();
                            }
                        }
                    };
                    task.execute();
                }
            }

            @Override
            public void onMapReleased() {
                touched = true;
            }
        };
    }

    /**
     * Without permission nothing happens. It prefers the current place when in bounds and
     * otherwise uses the network position, at zoom 13.
     */
    public void goToMyPosition() {
        if (checkPermission()) {
            LatLng latLng;
            if (Contents.get().inBounds()) {
                latLng = LocationExtKt.toModel(Contents.get().getCurrentPlace().getPosition());
            } else {
                latLng = Contents.get().getNetwork().getPosition();
            }
            selectLatLng(latLng);
            // The camera move is made by code, not a gesture, so the settle listener does not
            // geocode it again.
            map.goToLatLngPosition(latLng, 13);
        }
    }

    public void setMapSelectPointInterface(MapSelectPointInterface mapSelectPointInterface) {
        this.mapSelectPointInterface = mapSelectPointInterface;
    }

    /**
     * A fresh MapOptions replaces the whole set, so all options except the bottom bar go back to
     * their defaults. The map must already exist, that is, after onCreateView.
     */
    public void removeMapActionsBar() {
        GenericLegacyMapFragment.MapOptions mapOptions = new GenericLegacyMapFragment.MapOptions();
        mapOptions.setBottomBarActive(false);
        map.setMapOptions(mapOptions);
    }

    public void setMyPositionPOI() {
        Place place = Contents.get().getCurrentPlace();
        // Does nothing when there is no current place.
        if(place == null) {
            return;
        }
        select(new POI(12, place));
    }

    public void select(POI poi) {
        // Same zoom 13 that goToMyPosition uses.
        select(poi, 13);
    }

    public void select(POI poi, int zoom) {
        // A null POI clears the selection but leaves the text and camera unchanged.
        poiSelected = poi;
        if (poiSelected != null && poiSelected.getData() != null) {
            adresseText.setText(poiSelected.getData().getName());
            map.goToLatLngPosition(LocationExtKt.toModel(poiSelected.getData().getPosition()), zoom);
        }
    }

    /**
     * Unlike the drag path, there is no bounds check, no toast and no change to the next button. A
     * failed lookup is silent apart from hiding the spinner.
     */
    public void selectLatLng(LatLng latLng) {
        AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                try {
                    List<Address> addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
                    Address address = addresses.isEmpty() ? null : addresses.get(0);
                    if (address != null) {
                        StringBuilder builder = new StringBuilder();
                        builder.append(address.getAddressLine(0));
                        if (address.getAddressLine(1) != null) {
                            builder.append(" ").append(address.getAddressLine(1));
                        }
                        String name = builder.toString();

                        Place extPlace = new Place();

                        if (address.getExtras() != null) {
                            extPlace.setId((String) address.getExtras().get("id"));
                        }
                        extPlace.setName(name);
                        extPlace.setLon(latLng.longitude);
                        extPlace.setLat(latLng.latitude);

                        // Built from the requested coordinates, like the drag path, so poiSelected
                        // points exactly where the camera went.
                        poiSelected = new POI(2, extPlace);

                        return name;
                    }
                } catch (Exception e) {
                    Timber.w(e, "Failed to geocode " + latLng.latitude + "," + latLng.longitude);
                }
                return null;
            }

            @Override
            protected void onPostExecute(String result) {
                spinner.setVisibility(View.INVISIBLE);
                if (result != null) {
                    adresseText.setText(result);
                    if (mapSelectPointInterface != null) {
                        mapSelectPointInterface.onSelectPoint();
                    }
                }
            }
        };
        task.execute();
    }


    /**
     * Called on the main thread after a successful geocode, by which time poiSelected and the
     * address text are already updated.
     */
    public interface MapSelectPointInterface {
        void onSelectPoint();
    }
}
