/*
 * Hosts a Google map as a child fragment inside a touch-wrapping layout, with overlay buttons for
 * map type, centering on a point or on the user, and previous/next navigation. A factory stores
 * callbacks and options in fields. onCreateView then binds the widgets, builds the initial camera
 * options and commits the map fragment synchronously. The map arrives through onMapReady, which
 * applies zoom settings, registers the load callback and notifies MapReadyListener. One second
 * after onMapLoaded, isMapCreated is set and MapViewCreatedListener is notified. The my-location
 * layer is switched on in onResume and off in onPause whenever a location permission is granted,
 * and named overlay layers are kept in a map and refreshed together.
 */
package com.is.android.views.base.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;
import com.calberio.core.util.location.FusedLocationClient;
import com.calberio.location.model.Location;
import com.calberio.maps.google.ext.LocationExtKt;
import com.calberio.maps.model.LatLngBounds;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.components.overlay.MapOverlay;
import com.is.android.helper.AppNetworkHolder;
import com.is.android.tools.MapTools;

import gs.maps.nestedscroll.SupportNestedScrollMapFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * T is the item type of the overlay layers. The fragment registers itself as the map-ready
 * callback, the touch-wrapper listener and the map-loaded callback, so these three entry points
 * drive most of its state.
 */
public class GenericLegacyMapFragment<T> extends Fragment implements OnMapReadyCallback, GenericMapTouchableWrapperLayout.OnTouchListener, GoogleMap.OnMapLoadedCallback {

    /**
     * Applied by initAndWrapView when zoomLevel is still 0, that is, when setZoom was not called
     * before the view was built.
     */
    public static final int DEFAULT_MAP_ZOOM_LEVEL = 12;
    /**
     * Keyed by layer name, so adding under an existing name replaces that layer. refreshOverlay
     * walks every value.
     */
    public Map<String, MapOverlay<T>> overlayLayers = new HashMap<>();

    /**
     * The view fields are assigned in initViews and stay null until onCreateView has run.
     */
    LinearLayout actionsContainer;
    ImageButton mapTypeBtn;
    SupportMapFragment supportMapFragment;
    ImageButton centerToPointBtn;
    GenericMapTouchableWrapperLayout touchableWrapperLayout;
    ImageButton centerToLocationBtn;
    TextView additionnalInfos;
    LinearLayout additionnalInfosContainer;

    ImageButton nextButton;
    ImageButton previousButton;

    /**
     * Assigned only when the attaching context implements OnViewCreatedListener; otherwise
     * onViewCreated notifies nobody.
     */
    private OnViewCreatedListener viewCreatedListener;
    private MapViewCreatedListener callback;
    private MapReadyListener callbackReady;
    /**
     * Null until onMapReady, which is why most camera and UI methods check it before use.
     */
    private GoogleMap googleMap;
    private LatLngBounds initBounds;
    /**
     * A value of 0 means unset. buildGoogleMapOptions reads it, so setZoom only affects the
     * initial camera if called before onCreateView.
     */
    private int zoomLevel;
    private boolean pinchZoom;
    private MapOptions mapOptions;
    private GenericMapTouchableWrapperLayout.OnTouchListener mapTouchedListener;
    private OnCenterOnUserLocActions centerOnUserListener;

    private FusedLocationClient locationClient;
    /**
     * Set to true by onTouch and back to false by centerToLocationPressed. Callers read it to tell
     * a finger-driven camera change from a programmatic one.
     */
    private boolean nextCameraChangeIsManual = false;

    private OnGenericMapActions listener;
    private boolean isMapReady = false;
    private boolean isMapCreated = false;
    private boolean liteMode;
    private AppNetworkHolder appNetworkHolder = new AppNetworkHolder();
    /**
     * Runs the delayed created-notification on the main thread. onDestroy drops its pending
     * messages so the notification cannot fire afterwards.
     */
    private final Handler mapCreatedHandler = new Handler(Looper.getMainLooper());


    public interface OnViewCreatedListener {
        void onViewCreated();
    }

    public interface OnGenericMapActions {
        void onCenterActionClick();
    }


    public interface OnCenterOnUserLocActions {
        void onCenterOnUserLocDone();
    }


    public interface MapViewCreatedListener {
        void onMapCreated(GoogleMap googleMap);
    }

    public interface MapReadyListener {
        void onMapReady(GoogleMap map);
    }

    /**
     * These overloads chain with defaults: liteMode false, then pinchZoom true, then
     * bottomBarActive true.
     */
    public static GenericLegacyMapFragment newInstance(MapViewCreatedListener callback) {
        return newInstance(callback, false);
    }

    public static GenericLegacyMapFragment newInstance(MapViewCreatedListener callback, boolean liteMode) {
        return newInstance(callback, liteMode, true);
    }

    public static GenericLegacyMapFragment newInstance(MapViewCreatedListener callback, boolean liteMode, boolean pinchZoom) {
        return newInstance(callback, liteMode, pinchZoom, true);
    }

    /**
     * The options are stored through setters before the view exists, because onCreateView and
     * onMapReady read them from the fields.
     */
    public static GenericLegacyMapFragment newInstance(MapViewCreatedListener callback, boolean liteMode, boolean pinchZoom, boolean bottomBarActive) {
        GenericLegacyMapFragment instance = new GenericLegacyMapFragment();
        instance.setCallback(callback);
        instance.setLiteMode(liteMode);
        instance.setPinchZoom(pinchZoom);
        return instance;
    }

    /**
     * liteMode stays at its default false here, because initAndWrapView reads the liteMode field
     * rather than MapOptions.isLiteModeActive.
     */
    public static GenericLegacyMapFragment newInstance(MapViewCreatedListener callback, MapOptions options) {
        GenericLegacyMapFragment instance = new GenericLegacyMapFragment();
        instance.setMapOptions(options);
        instance.setCallback(callback);
        return instance;
    }

    /**
     * Only the ready callback is set, so onMapCreatedNotified still sets isMapCreated but notifies
     * nobody.
     */
    public static GenericLegacyMapFragment newInstance(MapReadyListener callback, MapOptions options) {
        GenericLegacyMapFragment instance = new GenericLegacyMapFragment();
        instance.setMapOptions(options);
        instance.setCallbackReady(callback);
        return instance;
    }

    public static GenericLegacyMapFragment newInstance(MapReadyListener callbackReady, MapViewCreatedListener callback, MapOptions options) {
        GenericLegacyMapFragment instance = new GenericLegacyMapFragment();
        instance.setMapOptions(options);
        instance.setCallbackReady(callbackReady);
        instance.setCallback(callback);
        return instance;
    }

    public void setCenterOnUserListener(OnCenterOnUserLocActions listener) {
        this.centerOnUserListener = listener;
    }

    public void setOnActionsListener(OnGenericMapActions listener) {
        this.listener = listener;
    }

    public void setCallback(MapViewCreatedListener callback) {
        this.callback = callback;
    }

    public void setCallbackReady(MapReadyListener callback) {
        this.callbackReady = callback;
    }

    public void setLiteMode(boolean liteMode) {
        this.liteMode = liteMode;
    }

    public void setPinchZoom(boolean pinchZoom) {
        this.pinchZoom = pinchZoom;
    }

    public void setMapOptions(MapOptions mapOptions) {
        this.mapOptions = mapOptions;
    }

    /**
     * Must be set before onCreateView, since buildGoogleMapOptions uses the bounds' center as the
     * initial camera target.
     */
    public void setInitBounds(LatLngBounds bounds) {
        this.initBounds = bounds;
    }

    public GoogleMap getGoogleMap() {
        return googleMap;
    }

    /**
     * A null userLocation throws NullPointerException, since its getters are called directly.
     */
    public com.calberio.maps.model.LatLng getLatLng(android.location.Location userLocation) {
        return new com.calberio.maps.model.LatLng(userLocation.getLatitude(), userLocation.getLongitude());
    }


    /**
     * Defaults are lite mode off, pinch zoom on, bottom bar on, zoom controls on and custom
     * location button off. A null MapOptions makes initAndWrapView and onMapReady fall back to the
     * liteMode and pinchZoom fields.
     */
    public static class MapOptions {
        private boolean liteModeActive = false;
        private boolean pinchZoomActive = true;
        private boolean bottomBarActive = true;
        private boolean zoomControlsActive = true;
        private boolean customLocationButton = false;

        public MapOptions(boolean liteModeActive, boolean pinchZoomActive, boolean bottomBarActive, boolean zoomControlsActive) {
            this.liteModeActive = liteModeActive;
            this.pinchZoomActive = pinchZoomActive;
            this.bottomBarActive = bottomBarActive;
            this.zoomControlsActive = zoomControlsActive;
        }

        public MapOptions() {
        }


        public boolean isBottomBarActive() {
            return bottomBarActive;
        }

        public boolean isCustomLocationButton() {
            return customLocationButton;
        }

        public boolean isLiteModeActive() {
            return liteModeActive;
        }

        public boolean isPinchZoomActive() {
            return pinchZoomActive;
        }

        public boolean isZoomControlsActive() {
            return zoomControlsActive;
        }

        public void setBottomBarActive(boolean bottomBarActive) {
            this.bottomBarActive = bottomBarActive;
        }

        public void setCustomLocationButton(boolean customLocationButton) {
            this.customLocationButton = customLocationButton;
        }

        public void setLiteModeActive(boolean liteModeActive) {
            this.liteModeActive = liteModeActive;
        }

        public void setPinchZoomActive(boolean pinchZoomActive) {
            this.pinchZoomActive = pinchZoomActive;
        }

        public void setZoomControlsActive(boolean zoomControlsActive) {
            this.zoomControlsActive = zoomControlsActive;
        }
    }

    /**
     * Deliberately does nothing; it only exists so a map click listener is registered.
     */
    private static void onMapClickIgnored(LatLng latLng) {

    }

    /**
     * In lite mode a map tap opens the Google Maps app by default. Registering any click listener,
     * here a no-op, takes over the tap instead.
     */
    private void disableOpenGoogleMapsOnClick(GoogleMap googleMap) {
        if (googleMap == null) {
            return;
        }
        googleMap.setOnMapClickListener(latLng -> {
            onMapClickIgnored(latLng);
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnViewCreatedListener) {
            viewCreatedListener = (OnViewCreatedListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs a non-null context, which the fragment has once attached. The client serves the
        // last-location and live-location lookups in centerToLocationPressed.
        locationClient = new FusedLocationClient(getContext(), appNetworkHolder.getAppNetwork());
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.generic_map_fragment, container, false);
        initViews(view);
        // initViews must run first, because initAndWrapView may call hideActionsContainer, which
        // dereferences actionsContainer without a null check.
        return initAndWrapView(view);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (viewCreatedListener != null) {
            viewCreatedListener.onViewCreated();
        }
    }

    public void setZoom(int zoom) {
        this.zoomLevel = zoom;
    }

    /**
     * zoomLevel is defaulted before buildGoogleMapOptions reads it. For example, with no setZoom
     * call the camera starts at zoom 12.
     */
    public View initAndWrapView(View view) {
        if (zoomLevel == 0) {
            zoomLevel = DEFAULT_MAP_ZOOM_LEVEL;
        }
        View recenterButton = view.findViewById(R.id.recenterButton);
        // The layout may lack this button, hence the null check; when present it is always hidden.
        if (recenterButton != null) recenterButton.setVisibility(View.GONE);
        GoogleMapOptions options = buildGoogleMapOptions();
        options.liteMode(liteMode);
        if (mapOptions != null) {
            if (!mapOptions.bottomBarActive) {
                hideActionsContainer();
            }
            options.zoomControlsEnabled(mapOptions.isZoomControlsActive());
        }
        // commitNow attaches the map fragment synchronously, so it exists in the child fragment
        // manager before the view is returned. The replace swaps out any map fragment left from an
        // earlier view.
        getChildFragmentManager().beginTransaction().replace(R.id.touchable_wrapper_container, createSupportMapFragment(options)).commitNow();
        // Keeps accessibility services out of the map and its overlay buttons.
        view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        return view;
    }

    /**
     * The three click listeners are set unconditionally, so the layout must contain these buttons
     * or binding throws NullPointerException.
     */
    public void initViews(View view) {
        actionsContainer = view.findViewById(R.id.actions_container);
        mapTypeBtn = view.findViewById(R.id.map_satellite);
        centerToPointBtn = view.findViewById(R.id.map_center_to_point);
        centerToLocationBtn = view.findViewById(R.id.map_center_to_location);
        touchableWrapperLayout = view.findViewById(R.id.touchable_wrapper_container);
        additionnalInfosContainer = view.findViewById(R.id.additionnal_infos_container);
        additionnalInfos = view.findViewById(R.id.additionnal_infos);
        previousButton = view.findViewById(R.id.map_previous);
        nextButton = view.findViewById(R.id.map_next);
        centerToPointBtn.setOnClickListener(v -> centerToPointPressed());
        centerToLocationBtn.setOnClickListener(v -> centerToLocationPressed());
        mapTypeBtn.setOnClickListener(v -> satellitePressed());
    }

    /**
     * The camera targets the center of initBounds when set, otherwise the network position from
     * Contents, at zoomLevel. For example, bounds centered on a city with zoom 12 start there at
     * zoom 12. The map toolbar is disabled in both cases.
     */
    public GoogleMapOptions buildGoogleMapOptions() {
        if (initBounds != null) {
            return new GoogleMapOptions().camera(CameraPosition.fromLatLngZoom(LocationExtKt.toGoogle(initBounds.getCenter()), zoomLevel)).mapToolbarEnabled(false);
        }
        return new GoogleMapOptions().camera(CameraPosition.fromLatLngZoom(LocationExtKt.toGoogle(Contents.get().getNetwork().getPosition()), zoomLevel)).mapToolbarEnabled(false);
    }

    /**
     * The first call creates the fragment and requests the map asynchronously. Later calls reuse
     * the stored fragment without calling getMapAsync again, so onMapReady and onMapLoaded are
     * replayed by hand if the map was already delivered.
     */
    public SupportMapFragment createSupportMapFragment(GoogleMapOptions options) {
        if (supportMapFragment == null) {
            supportMapFragment = SupportNestedScrollMapFragment.newInstance(options);
            supportMapFragment.getMapAsync(this);
        } else {
            if (googleMap != null) {
                onMapReady(googleMap);
                onMapLoaded();
            }
        }
        return supportMapFragment;
    }

    @Override
    public void onDestroy() {
        // The my-location layer is turned off and the map cleared only when a location permission
        // is held, since setMyLocationEnabled requires one.
        if (getMapView() != null) {
            if (getActivity() != null && (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                getMapView().setMyLocationEnabled(false);
                getMapView().clear();
            }
        }
        mapCreatedHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with pauseUseLocation in onPause, so the blue-dot layer runs only while the
        // fragment is resumed and permission is granted.
        refreshUseLocation();
    }

    /**
     * Handled pause of fragment.
     */
    @Override
    public void onPause() {
        super.onPause();
        pauseUseLocation();
    }

    /**
     * The touch listener is attached here, so wrapper touches reach onTouch only once a map
     * exists.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        isMapReady = true;
        touchableWrapperLayout.setTouchListener(this);
        // In the MapOptions case, zoom controls and zoom gestures follow its settings; otherwise
        // zoom controls follow the pinchZoom field.
        if (this.googleMap != null) {
            if (liteMode) {
                disableOpenGoogleMapsOnClick(this.googleMap);
            }
            // With MapOptions, zoom controls and zoom gestures follow its settings; otherwise zoom
            // controls follow the pinchZoom field.
            if (mapOptions != null) {
                this.googleMap.getUiSettings().setZoomControlsEnabled(mapOptions.isZoomControlsActive());
                this.googleMap.getUiSettings().setZoomGesturesEnabled(mapOptions.isPinchZoomActive());
            } else {
                this.googleMap.getUiSettings().setZoomControlsEnabled(pinchZoom);
            }
            // Leads to onMapLoaded, which starts the delayed created-notification.
            this.googleMap.setOnMapLoadedCallback(this);
        }
        if (callbackReady != null) {
            // Called even when the delivered map is null.
            callbackReady.onMapReady(this.googleMap);
        }
    }

    /**
     * Runs on the main looper one second after onMapLoaded. isMapCreated becomes true before the
     * callback runs, so the callback already sees it set.
     */
    private void onMapCreatedNotified() {
        isMapCreated = true;
        if (callback != null) {
            callback.onMapCreated(googleMap);
        }
    }

    /**
     * Removing all observers makes only the first emitted location count. It is stored in Contents
     * and then used for centering.
     */
    private void onLocationObserved(LiveData locationLiveData, Location location) {
        locationLiveData.removeObservers(getViewLifecycleOwner());
        Contents.get().setLegacyLocation(location);
        centerToLocation(location);
    }

    @SuppressLint("MissingPermission")
    public void addOverlayLayer(String name, MapOverlay<T> layer) {
        if (layer == null) {
            overlayLayers.remove(name);
            return;
        }
        overlayLayers.put(name, layer);
    }

    /**
     * Has no null check, so calling it before onMapReady throws NullPointerException.
     */
    public void addPolyline(PolylineOptions opt) {
        googleMap.addPolyline(opt);
    }

    /**
     * An empty or null value leaves the container as it was; it is never hidden here.
     */
    public void addAdditionnalInfos(String value) {
        if (!TextUtils.isEmpty(value)) {
            additionnalInfos.setText(value);
            additionnalInfosContainer.setVisibility(View.VISIBLE);
        }
    }

    public void goToLocation(android.location.Location location, int zoom) {
        goToLatLngPosition(getLatLng(location), zoom);
    }

    /**
     * Animates to the target with north up; tilt is not set, so it takes the builder's default.
     */
    public void goToLatLngPosition(com.calberio.maps.model.LatLng latLng, int zoom) {
        if (googleMap != null) {
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                    .target(LocationExtKt.toGoogle(latLng))
                    .zoom(zoom)
                    .bearing(0f)
                    .build()));
        }
    }

    /**
     * Moves instantly rather than animating, and tilts the camera 25 degrees.
     */
    public void goToLatLngPosition2(com.calberio.maps.model.LatLng latLng, int zoom) {
        if (googleMap != null) {
            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                    .target(LocationExtKt.toGoogle(latLng))
                    .zoom(zoom)
                    .bearing(0f)
                    .tilt(25)
                    .build()));
        }
    }
    /**
     * The same camera target as the two-argument version; the flag chooses between animateCamera
     * and moveCamera.
     */
    public void goToLatLngPosition(com.calberio.maps.model.LatLng latLng, int zoom, boolean animated) {
        if (googleMap != null) {
            if (animated) {
                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                        .target(LocationExtKt.toGoogle(latLng))
                        .zoom(zoom)
                        .bearing(0f)
                        .build()));
            } else {
                googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                        .target(LocationExtKt.toGoogle(latLng))
                        .zoom(zoom)
                        .bearing(0f)
                        .build()));
            }
        }
    }

    /**
     * The listener is notified before the camera moves, and the my-location layer, switched off in
     * centerToLocationPressed, is switched back on. MapTools receives getMapView(), which may be
     * null.
     */
    private void centerToLocation(Location location) {
        if (centerOnUserListener != null) {
            centerOnUserListener.onCenterOnUserLocDone();
        }
        if (checkLocationPermission()) {
            enableMyLocationEnabled(true);
        }
        MapTools.zoomToPosition(new com.calberio.maps.model.LatLng(location.getLatitude(), location.getLongitude()), getMapView(), true);
    }

    private void refreshUseLocation() {
        if (checkLocationPermission()) {
            enableMyLocationEnabled(true);
        }
    }

    private void pauseUseLocation() {
        if (checkLocationPermission()) {
            enableMyLocationEnabled(false);
        }
    }

    /**
     * Permission is rechecked here, so callers that already checked it pay a second, harmless
     * check.
     */
    private void enableMyLocationEnabled(boolean locationEnabled) {
        if (googleMap != null && checkLocationPermission()) {
            googleMap.setMyLocationEnabled(locationEnabled);
        }
    }

    void satellitePressed() {
        switchMapType();
    }

    /**
     * True only when an activity is attached and either fine or coarse location is granted.
     */
    private boolean checkLocationPermission() {
        return (getActivity() != null && (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED));
    }

    void centerToPointPressed() {
        if (listener != null) {
            listener.onCenterActionClick();
        }
    }

    /**
     * Resets the manual flag so the coming camera move counts as programmatic. Without location
     * permission it does nothing else.
     */
    @SuppressLint("MissingPermission")
    void centerToLocationPressed() {
        nextCameraChangeIsManual = false;
        if (googleMap == null || getContext() == null) {
            return;
        }
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // The layer is switched off here and back on in centerToLocation.
            googleMap.setMyLocationEnabled(false);
            Location location = locationClient.getLastLocation();
            // The last location is stored even when it is null or rejected below.
            Contents.get().setLegacyLocation(location);
            // Both coordinates must differ from 0 by more than 1e-7. For example, latitude 48.85
            // with longitude 0.00000005 is rejected and goes to the live-data path, as does any
            // point exactly on the equator or prime meridian.
            if (location != null && (Math.abs(location.getLatitude() - 0.0) > 0.0000001f && Math.abs(location.getLongitude() - 0.0) > 0.0000001f)) {
                centerToLocation(location);
            } else {
                // No usable last location: wait for the next location update
                LiveData locationLD = locationClient.getLocationLiveData(false);
                // The observer is tied to the view lifecycle and removed after its first value in
                // onLocationObserved.
                locationLD.observe(getViewLifecycleOwner(), (Observer<Location>) location1 -> onLocationObserved(locationLD, location1));
            }
        }
    }

    /**
     * Stops wrapper touches reaching onTouch and onRelease until onMapReady attaches the listener
     * again.
     */
    public void removeTouchableWrapperListener() {
        if (touchableWrapperLayout != null) {
            touchableWrapperLayout.setTouchListener(null);
        }
    }

    @Override
    public void onTouch() {
        // The flag is set before forwarding, so the external listener already sees the change
        // marked as manual.
        nextCameraChangeIsManual = true;
        if (mapTouchedListener != null) {
            mapTouchedListener.onTouch();
        }
    }

    @Override
    public void onRelease() {
        if (mapTouchedListener != null) {
            mapTouchedListener.onRelease();
        }
    }

    /**
     * The map's built-in my-location button is disabled whenever the container is shown. Both
     * steps skip silently when their target is null.
     */
    public void showActionsContainer() {
        if (googleMap != null) {
            googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        }
        if (actionsContainer != null) {
            actionsContainer.setVisibility(View.VISIBLE);
        }
    }

    public void hideActionsContainer() {
        // Has no null check, so it must not run before initViews.
        actionsContainer.setVisibility(View.GONE);
    }

    public LinearLayout getActionsContainer() {
        return actionsContainer;
    }

    /**
     * Returns the same map as getGoogleMap.
     */
    public GoogleMap getMapView() {
        return googleMap;
    }


    /**
     * This is the wrapper layout the map fragment is committed into, not the map view itself.
     */
    public ViewGroup getRealMapParentViewGroup() {
        return touchableWrapperLayout;
    }

    public void setOnTouchListener(GenericMapTouchableWrapperLayout.OnTouchListener mapTouchedListener) {
        this.mapTouchedListener = mapTouchedListener;
    }

    public boolean isNextCameraChangeIsManual() {
        return nextCameraChangeIsManual;
    }

    public void setNextCameraChangeIsManual(boolean nextCameraChangeIsManual) {
        this.nextCameraChangeIsManual = nextCameraChangeIsManual;
    }

    public boolean isMapReady() {
        return isMapReady;
    }

    public boolean isMapCreated() {
        return isMapCreated;
    }

    /**
     * The navigation buttons become visible only through this call, and only those present in the
     * layout.
     */
    public void setNavigationListeners(View.OnClickListener previousListener, View.OnClickListener nextListener) {
        if (previousButton != null) {
            previousButton.setVisibility(View.VISIBLE);
            previousButton.setOnClickListener(previousListener);
        }
        if (nextButton != null) {
            nextButton.setVisibility(View.VISIBLE);
            nextButton.setOnClickListener(nextListener);
        }
    }

    /**
     * A disabled button is drawn at 30% opacity. A null Boolean throws NullPointerException when
     * unboxed.
     */
    public void enableMapNext(Boolean aBoolean) {
        nextButton.setEnabled(aBoolean);
        nextButton.setAlpha(aBoolean ? 1F : 0.3F);
    }


    public void enableMapPrevious(Boolean aBoolean) {
        previousButton.setEnabled(aBoolean);
        previousButton.setAlpha(aBoolean ? 1F : 0.3F);
    }

    /**
     * MapTools receives the hidden index before the visible one, the reverse of this method's
     * parameter order.
     */
    public void refreshOverlay(int highestIndexWalkStepVisible, int highestIndexWalkStepHidden, boolean animated) {
        for (MapOverlay<T> iterable_element : overlayLayers.values()) {
            MapTools.goToOverlayItems(iterable_element, googleMap, highestIndexWalkStepHidden, highestIndexWalkStepVisible, animated);
        }
    }

    /**
     * Satellite switches to normal; any other type, terrain included, switches to satellite. The
     * button icon changes with each switch.
     */
    private void switchMapType() {
        if (googleMap != null) {
            if (googleMap.getMapType() == GoogleMap.MAP_TYPE_SATELLITE) {
                googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                mapTypeBtn.setImageResource(R.drawable.ic_earth_white_24dp);
            } else {
                googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                mapTypeBtn.setImageResource(R.drawable.ic_map_white_24dp);
            }
        }
    }

    @Override
    public void onMapLoaded() {
        // A new delayed notification is posted on every call, and createSupportMapFragment can
        // call this again for a recreated view, so MapViewCreatedListener may fire more than once.
        mapCreatedHandler.postDelayed(() -> onMapCreatedNotified(), 1000L);
    }
}
