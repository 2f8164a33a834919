/*
 * Hosts a map inside a fragment. onCreateView inflates the layout and binds the buttons. It then
 * builds the first camera from the init bounds or the network position and commits a child map
 * fragment, obtained from Koin, into the touch-wrapping container. The child reports back through
 * onMapReady, which stores the map, wires touch reporting and styling, and calls the ready
 * listener. The map's loaded event then schedules notifyMapCreated one second later, so isMapReady
 * turns true before isMapCreated. Zoom, bounds, lite mode and options are read while the view is
 * built, so they must be set before onCreateView to take effect.
 */
package com.is.android.views.base.fragments;

import android.Manifest;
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

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;

import com.calberio.core.util.location.FusedLocationClient;
import com.calberio.location.model.Location;
import com.calberio.maps.MapKit;
import com.calberio.maps.OnMapReadyCallback;
import com.calberio.maps.SupportNestedScrollMapFragment;
import com.calberio.maps.model.CameraPosition;
import com.calberio.maps.model.LatLng;
import com.calberio.maps.model.LatLngBounds;
import com.calberio.maps.model.MapStyleOptions;
import com.calberio.maps.model.PolylineOptions;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.components.overlay.MapOverlay;
import com.is.android.helper.AppNetworkHolder;
import com.is.android.tools.MapTools;

import java.util.HashMap;
import java.util.Map;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;
import org.koin.core.qualifier.StringQualifier;
import org.koin.java.KoinJavaComponent;

/**
 * T only types the MapOverlay layers; the fragment is itself the map-ready, map-loaded and touch
 * callback it registers.
 */
public class GenericMapFragment<T> extends Fragment implements OnMapReadyCallback, GenericMapTouchableWrapperLayout.OnTouchListener, MapKit.OnMapLoadedCallback {

    /**
     * Plain settings holder whose defaults are lite mode off, pinch zoom on, bottom bar on, zoom
     * controls on and custom location button off. This fragment reads bottomBarActive and
     * zoomControlsActive, in initAndWrapView and onMapReady.
     */
    public static class MapOptions {

        private boolean liteModeActive = false;
        private boolean pinchZoomActive = true;
        private boolean bottomBarActive = true;
        private boolean zoomControlsActive = true;
        private boolean customLocationButton = false;


        public MapOptions() {

        }

        /**
         * Leaves customLocationButton at its default of false.
         */
        public MapOptions(boolean liteModeActive, boolean pinchZoomActive, boolean bottomBarActive, boolean zoomControlsActive) {
            this.liteModeActive = liteModeActive;
            this.pinchZoomActive = pinchZoomActive;
            this.bottomBarActive = bottomBarActive;
            this.zoomControlsActive = zoomControlsActive;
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

    public interface OnViewCreatedListener {
        void onViewCreated();
    }

    /**
     * Applied by initAndWrapView when no zoom was set, since a zoomLevel of 0 stands for unset.
     */
    public static final int DEFAULT_MAP_ZOOM_LEVEL = 12;
    /**
     * Layers keyed by tag; addOverlayLayer adds, replaces or removes entries and refreshOverlay
     * walks them.
     */
    public Map<String, MapOverlay<T>> overlayLayers = new HashMap<>();
    LinearLayout actionsContainer;
    ImageButton mapTypeBtn;
    ImageButton centerToPointBtn;
    ImageButton centerToLocationBtn;
    GenericMapTouchableWrapperLayout touchableWrapperLayout;
    TextView additionnalInfos;
    LinearLayout additionnalInfosContainer;
    ImageButton previousButton;
    ImageButton nextButton;
    private MapKit map;
    private LatLngBounds initBounds;
    /**
     * Zoom for the initial camera, read only by buildGoogleMapOptions, so setZoom must come before
     * onCreateView.
     */
    private int zoomLevel;
    private OnGenericMapActions listener;
    private boolean liteMode;
    private boolean pinchZoom;
    private GenericMapTouchableWrapperLayout.OnTouchListener mapTouchedListener;
    private FusedLocationClient locationClient;
    private AppNetworkHolder appNetworkHolder = new AppNetworkHolder();
    /**
     * Set true by any press on the wrapper and false when centring on the user's location is
     * requested; exposed through isNextCameraChangeIsManual.
     */
    private boolean nextCameraChangeIsManual = false;
    /**
     * isMapReady turns true in onMapReady; isMapCreated turns true only about a second after the
     * map reports it has loaded, through mapCreatedHandler.
     */
    private boolean isMapReady = false;
    private boolean isMapCreated = false;
    private MapReadyListener callbackReady;
    private MapViewCreatedListener callback;
    private OnViewCreatedListener viewCreatedListener;
    private OnCenterOnUserLocActions centerOnUserListener;
    private MapOptions mapOptions;
    /**
     * Main-looper handler holding the delayed notifyMapCreated; onDestroy empties it.
     */
    private final Handler mapCreatedHandler = new Handler(Looper.getMainLooper());


    public GenericMapFragment() {
    }

    /**
     * These chained overloads default liteMode to false and pinchZoom to true and leave mapOptions
     * null, so zoom controls follow pinchZoom in onMapReady.
     */
    public static GenericMapFragment newInstance(MapViewCreatedListener callback) {
        return newInstance(callback, false);
    }

    public static GenericMapFragment newInstance(MapViewCreatedListener callback, boolean liteMode) {
        return newInstance(callback, liteMode, true);
    }

    public static GenericMapFragment newInstance(MapViewCreatedListener callback, boolean liteMode, boolean pinchZoom) {
        return newInstance(callback, liteMode, pinchZoom, true);
    }

    public static GenericMapFragment newInstance(MapViewCreatedListener callback, boolean liteMode, boolean pinchZoom, boolean useMapTypes) {
        GenericMapFragment fragment = new GenericMapFragment();
        fragment.setCallback(callback);
        fragment.setLiteMode(liteMode);
        fragment.setPinchZoom(pinchZoom);
        return fragment;
    }

    /**
     * The MapOptions overloads leave liteMode and pinchZoom at false; with mapOptions set, zoom
     * controls and the bottom bar follow it instead.
     */
    public static GenericMapFragment newInstance(MapViewCreatedListener callback, MapOptions mapOptions) {
        GenericMapFragment fragment = new GenericMapFragment();
        fragment.setMapOptions(mapOptions);
        fragment.setCallback(callback);
        return fragment;
    }

    public static GenericMapFragment newInstance(MapReadyListener callbackReady, MapOptions mapOptions) {
        GenericMapFragment fragment = new GenericMapFragment();
        fragment.setMapOptions(mapOptions);
        fragment.setCallbackReady(callbackReady);
        return fragment;
    }

    public static GenericMapFragment newInstance(MapReadyListener callbackReady, MapViewCreatedListener callback, MapOptions mapOptions) {
        GenericMapFragment fragment = new GenericMapFragment();
        fragment.setMapOptions(mapOptions);
        fragment.setCallbackReady(callbackReady);
        fragment.setCallback(callback);
        return fragment;
    }

    /**
     * Null or empty text changes nothing; once shown, the container is not hidden again by this
     * class.
     */
    public void addAdditionnalInfos(String infos) {
        if ((!TextUtils.isEmpty(infos))) {
            additionnalInfos.setText(infos);
            additionnalInfosContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Add overlay items, to display them on the map.
     * <br/>
     * Should overlay exist in collection, it is refreshed by the new value.
     * A null overlay removes the layer.
     *
     * @param tag     overlay's tag, allowing to identify which overlay items are shown.
     * @param overlay items to be displayed
     */
    public void addOverlayLayer(String tag, MapOverlay<T> overlay) {
        // Only the collection changes; the map is left alone until refreshOverlay passes each
        // stored layer to MapTools.
        if (overlay == null) {
            overlayLayers.remove(tag);
        } else {
            overlayLayers.put(tag, overlay);
        }
    }

    /**
     * Needs the map from onMapReady, so call it only once isMapReady returns true.
     */
    public void addPolyline(PolylineOptions options) {
        getGoogleMap().addPolyline(options);
    }

    /**
     * The camera starts at the centre of initBounds when set, else at the current network's
     * position, at zoomLevel. For example, through initAndWrapView with no bounds and no setZoom,
     * the camera opens on the network position at zoom 12. The map toolbar is always off.
     */
    public com.calberio.maps.MapOptions buildGoogleMapOptions() {
        if (initBounds != null) {
            return new com.calberio.maps.MapOptions().camera(CameraPosition.fromLatLngZoom(initBounds.getCenter(), zoomLevel)).mapToolbarEnabled(false);
        } else {
            return new com.calberio.maps.MapOptions().camera(CameraPosition.fromLatLngZoom(Contents.get().getNetwork().getPosition(), zoomLevel)).mapToolbarEnabled(false);
        }
    }

    /**
     * The Koin parameters of the child map fragment: the map options alone.
     */
    public static ParametersHolder mapOptionsProvider(com.calberio.maps.MapOptions googleMapOptions) {
        return ParametersHolderKt.parametersOf(googleMapOptions);
    }

    public Fragment createSupportMapFragment(com.calberio.maps.MapOptions googleMapOptions) {
        // The child map fragment comes from Koin under a named qualifier, with the options as its
        // only parameter, the same holder that mapOptionsProvider builds.
        SupportNestedScrollMapFragment smf = (SupportNestedScrollMapFragment) KoinJavaComponent.inject(Fragment.class,
                new StringQualifier("SupportNestedScrollMapFragmentQualifier"),
                () -> ParametersHolderKt.parametersOf(googleMapOptions)).getValue();

        // Registers this fragment for the async map; onMapReady follows once the map is available.
        smf.getMapAsync(this);

        // When a map is already held from an earlier onMapReady, such as when the view is built
        // again for the same fragment instance, the ready and loaded steps are replayed with it at
        // once.
        if (getMapView() != null) {
            onMapReady(map);
            onMapLoaded();
        }
        return (Fragment) smf;
    }

    public void enableMapNext(Boolean enable) {
        nextButton.setEnabled(enable);
        // A disabled button stays visible at 30% opacity; an enabled one is fully opaque.
        nextButton.setAlpha(enable? 1.0f : 0.3f);
    }

    public void enableMapPrevious(Boolean enable) {
        previousButton.setEnabled(enable);
        previousButton.setAlpha(enable? 1.0f : 0.3f);
    }

    public LinearLayout getActionsContainer() {
        return actionsContainer;
    }

    /**
     * getGoogleMap and getMapView return the same map, which is null until onMapReady.
     */
    public MapKit getGoogleMap() {
        return map;
    }

    public LatLng getLatLng(android.location.Location location) {
        return new LatLng(location.getLatitude(), location.getLongitude());
    }

    public MapKit getMapView() {
        return map;
    }

    /**
     * The wrapper that reports touches; the child map fragment is committed into it.
     */
    public ViewGroup getRealMapParentViewGroup() {
        return touchableWrapperLayout;
    }

    /**
     * Animates to the point with bearing 0, so any map rotation is reset; does nothing before the
     * map is ready.
     */
    public void goToLatLngPosition(LatLng latLng, int zoom) {
        if (map != null) {
            map.animateCamera(com.calberio.maps.CameraUpdateFactory.newCameraPosition(
                    new CameraPosition.Builder()
                            .target(latLng)
                            .zoom(zoom)
                            .bearing(0)
                            .build()
            ));
        }

    }

    /**
     * Same camera target as above; animation picks animateCamera, otherwise the camera jumps with
     * moveCamera.
     */
    public void goToLatLngPosition(LatLng latLng, int zoom, boolean animation) {
        if (map != null) {
            if (animation) {
                map.animateCamera(com.calberio.maps.CameraUpdateFactory.newCameraPosition(
                        new CameraPosition.Builder()
                                .target(latLng)
                                .zoom(zoom)
                                .bearing(0)
                                .build()
                ));
            } else {
                map.moveCamera(com.calberio.maps.CameraUpdateFactory.newCameraPosition(
                        new CameraPosition.Builder()
                                .target(latLng)
                                .zoom(zoom)
                                .bearing(0)
                                .build()
                ));
            }
        }
    }

    /**
     * Jumps without animation and adds a tilt of 25 on top of the reset bearing.
     */
    public void goToLatLngPosition2(LatLng latLng, int zoom) {
        if (map != null) {
            map.moveCamera(com.calberio.maps.CameraUpdateFactory.newCameraPosition(

                    new CameraPosition.Builder()
                            .target(latLng)
                            .zoom(zoom)
                            .bearing(0)
                            .tilt(25)
                            .build()
            ));

        }

    }

    public void goToLocation(android.location.Location location, int zoom) {
        goToLatLngPosition(getLatLng(location), zoom);
    }

    public void hideActionsContainer() {
        actionsContainer.setVisibility(View.GONE);
    }

    /*
     * Call this in the onCreateView method
     */
    public View initAndWrapView(View view) {

        /** Init Default zoom if it been not set **/
        if (zoomLevel == 0) {
            // The default must be in place before buildGoogleMapOptions reads zoomLevel below.
            zoomLevel = DEFAULT_MAP_ZOOM_LEVEL;
        }
        // The recenter button, when the layout has one, is always hidden.
        View viewToHideForSamsung = view.findViewById(R.id.recenterButton);
        if (viewToHideForSamsung != null) {
            viewToHideForSamsung.setVisibility(View.GONE);
        }

        // Lite mode comes from the liteMode field, not from MapOptions.liteModeActive; the bottom
        // bar and zoom controls come from MapOptions when it is given.
        com.calberio.maps.MapOptions mapOptions = buildGoogleMapOptions();
        mapOptions.liteMode(liteMode);
        if (this.mapOptions != null) {
            if (!this.mapOptions.isBottomBarActive()) {
                // Relies on initViews having bound actionsContainer first, as onCreateView does.
                hideActionsContainer();
            }
            mapOptions.zoomControlsEnabled(this.mapOptions.isZoomControlsActive());
        }

        FragmentTransaction t = this.getChildFragmentManager().beginTransaction();

        Fragment sfr = createSupportMapFragment(mapOptions);

        // commitNow attaches the child synchronously, so the map fragment is in place by the time
        // onCreateView returns.
        t.replace(R.id.touchable_wrapper_container, sfr).commitNow();

        return view;
    }

    /**
     * Binds the views of generic_map_fragment; the previous and next buttons get their listeners
     * and visibility from setNavigationListeners instead.
     */
    public void initViews(View view) {
        actionsContainer = (LinearLayout) view.findViewById(R.id.actions_container);
        mapTypeBtn = (ImageButton) view.findViewById(R.id.map_satellite);
        centerToPointBtn = (ImageButton) view.findViewById(R.id.map_center_to_point);
        centerToLocationBtn = (ImageButton) view.findViewById(R.id.map_center_to_location);
        touchableWrapperLayout = (GenericMapTouchableWrapperLayout) view.findViewById(R.id.touchable_wrapper_container);
        additionnalInfosContainer = (LinearLayout) view.findViewById(R.id.additionnal_infos_container);
        additionnalInfos = (TextView) view.findViewById(R.id.additionnal_infos);
        previousButton = (ImageButton) view.findViewById(R.id.map_previous);
        nextButton = (ImageButton) view.findViewById(R.id.map_next);



        // Center-to-point is left to the OnGenericMapActions listener; center-to-location and the
        // map type button are handled in this class.
        centerToPointBtn.setOnClickListener(v -> {
            centerToPointPressed();
        });
        centerToLocationBtn.setOnClickListener(v -> {
            centerToLocationPressed();
        });
        mapTypeBtn.setOnClickListener(v -> {
            satellitePressed();
        });
    }

    public boolean isMapCreated() {
        return isMapCreated;
    }

    public boolean isMapReady() {
        return isMapReady;
    }

    public boolean isNextCameraChangeIsManual() {
        return nextCameraChangeIsManual;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host context that implements OnViewCreatedListener is notified in onViewCreated;
        // any other host gets no call.
        if (context instanceof OnViewCreatedListener) {
            viewCreatedListener = (OnViewCreatedListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The location client needs a context, so it is built here rather than in a field
        // initializer; centerToLocationPressed reads it.
        locationClient = new FusedLocationClient(getContext(), appNetworkHolder.getAppNetwork());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.generic_map_fragment, container, false);
        initViews(view);
        // initViews must run first, because initAndWrapView hides actionsContainer and the map's
        // ready step wires touchableWrapperLayout.
        return initAndWrapView(view);
    }

    @Override
    public void onDestroy() {
        // With either location permission granted, the my-location layer is turned off and the map
        // cleared before destruction.
        if (getMapView() != null && getActivity() != null && (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            getMapView().setMyLocationEnabled(false);
            getMapView().clear();

        }
        // Drops a delayed notifyMapCreated still in the queue.
        mapCreatedHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onMapLoaded() {
        // Waits 1000 ms after the map reports it has loaded before marking it created and calling
        // MapViewCreatedListener; each load event schedules its own call.
        mapCreatedHandler.postDelayed(this::notifyMapCreated, 1000);
    }

    @Override
    public void onMapReady(MapKit kit) {
        // The map and isMapReady are set before any check, and callbackReady still runs when the
        // kit is null; only the settings below are skipped.
        this.map = kit;
        isMapReady = true;
        // Touch reporting starts only now, so presses before the map is ready do not set
        // nextCameraChangeIsManual.
        touchableWrapperLayout.setTouchListener(this);
        if (map != null) {
            //If map is opened in lite mode, we had to disabled the "Open google maps" button
            if (liteMode) {
                disableOpenGoogleMapsOnClick(map);
            }
            // This uses zoomControlsActive when MapOptions is set, and the pinchZoom flag otherwise.
            map.getUiSettings().setZoomControlsEnabled(mapOptions != null ? mapOptions.isZoomControlsActive() : pinchZoom);
            // Registering for the loaded event is what later drives onMapLoaded and
            // notifyMapCreated.
            map.setOnMapLoadedCallback(this);
            map.setMapStyle(MapStyleOptions.Companion.loadRawResourceStyle(requireContext(), com.calberio.maps.R.raw.instant_core_map_style));
        }
        if (callbackReady != null) {
            callbackReady.onMapReady(map);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The my-location layer is switched off while paused and back on at resume, each time only
        // when a location permission is held and the map exists.
        pauseUseLocation();
    }

    @Override
    public void onRelease() {
        if (mapTouchedListener != null) {
            mapTouchedListener.onRelease();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshUseLocation();
    }

    @Override
    public void onTouch() {
        // Any press on the map marks the coming camera change as user-made before the touch is
        // forwarded.
        nextCameraChangeIsManual = true;
        if (mapTouchedListener != null) {
            mapTouchedListener.onTouch();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (viewCreatedListener != null) {
            viewCreatedListener.onViewCreated();
        }
    }

    /**
     * Each layer is handed to MapTools in turn, with maxZoom passed before minZoom; HashMap gives
     * no fixed order across layers.
     */
    public void refreshOverlay(int minZoom, int maxZoom, boolean animation) {

        for (MapOverlay<T> overlay : overlayLayers.values()) {
            MapTools.goToOverlayItems(overlay, getGoogleMap(), maxZoom, minZoom, animation);
        }
    }

    /**
     * Afterwards presses no longer set nextCameraChangeIsManual or reach the setOnTouchListener
     * listener, until onMapReady sets the wrapper's listener again.
     */
    public void removeTouchableWrapperListener() {
        if (touchableWrapperLayout != null) {
            touchableWrapperLayout.setTouchListener(null);
        }
    }

    public void setCallback(MapViewCreatedListener callback) {
        this.callback = callback;
    }

    public void setCallbackReady(MapReadyListener callback) {
        this.callbackReady = callback;
    }

    public void setCenterOnUserListener(OnCenterOnUserLocActions listener) {
        this.centerOnUserListener = listener;
    }

    public void setInitBounds(LatLngBounds initBounds) {
        this.initBounds = initBounds;
    }

    public void setLiteMode(boolean liteMode) {
        this.liteMode = liteMode;
    }

    public void setMapOptions(MapOptions mapOptions) {
        this.mapOptions = mapOptions;
    }

    /**
     * Both buttons become visible even when their listener is null; before the view is created the
     * buttons are null and the call does nothing.
     */
    public void setNavigationListeners(@Nullable View.OnClickListener previousListener, @Nullable View.OnClickListener nextListener) {
        if (previousButton != null) {
            previousButton.setVisibility(View.VISIBLE);
            previousButton.setOnClickListener(previousListener);
        }

        if (nextButton != null) {
            nextButton.setVisibility(View.VISIBLE);
            nextButton.setOnClickListener(nextListener);
        }
    }

    public void setNextCameraChangeIsManual(boolean nextCameraChangeIsManual) {
        this.nextCameraChangeIsManual = nextCameraChangeIsManual;
    }

    public void setOnActionsListener(OnGenericMapActions listener) {
        this.listener = listener;
    }

    public void setOnTouchListener(GenericMapTouchableWrapperLayout.OnTouchListener listener) {
        this.mapTouchedListener = listener;
    }

    public void setPinchZoom(boolean pinchZoom) {
        this.pinchZoom = pinchZoom;
    }

    public void setZoom(int zoom) {
        this.zoomLevel = zoom;
    }

    public void showActionsContainer() {
        if (map != null) {
            // Turns off the map's own my-location button whenever the actions bar is shown; a null
            // map or bar is skipped on its own.
            map.getUiSettings().setMyLocationButtonEnabled(false);
        }
        if (actionsContainer != null) {
            actionsContainer.setVisibility(View.VISIBLE);
        }
    }

    private void centerToLocation(Location location) {
        // The done callback fires before the camera moves; the my-location layer, switched off in
        // centerToLocationPressed, is turned back on when permission allows.
        if (centerOnUserListener != null) centerOnUserListener.onCenterOnUserLocDone();
        if (checkLocationPermission()) {
            enableMyLocationEnabled(true);
        }
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        MapTools.zoomToPosition(latLng, this.getMapView(), true);
    }

    void centerToLocationPressed() {
        // Resets the flag so the camera move that follows counts as not manual.
        nextCameraChangeIsManual = false;
        // Nothing happens without a map, a context, and fine or coarse location permission.
        if (map != null && getContext() != null && (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            map.setMyLocationEnabled(false);
            Location location = locationClient.getLastLocation();
            // The last known location is stored in Contents even when it is null.
            Contents.get().setLegacyLocation(location);
            // A missing fix, or a latitude or longitude within about 1e-7 of zero, counts as
            // unusable; for example (0.00000005, 2.35) is rejected and the code waits for a fresh
            // location instead.
            if (location == null || (Math.abs(location.getLatitude() - 0.) <= 1.0000000116860974e-07 || Math.abs(location.getLongitude() - 0.) <= 1.0000000116860974e-07)) {
                LiveData<Location> locationLiveData = locationClient.getLocationLiveData(false);
                // Observes on the view lifecycle and removes itself after the first non-null
                // location, so the map centres once; null updates are skipped.
                locationLiveData.observe(getViewLifecycleOwner(), newLocation -> {
                    if (newLocation != null) {
                        locationLiveData.removeObservers(getViewLifecycleOwner());
                        Contents.get().setLegacyLocation(newLocation);
                        centerToLocation(newLocation);
                    }
                });
            } else {
                centerToLocation(location);
            }
        }
    }

    void centerToPointPressed() {
        if (listener != null) {
            listener.onCenterActionClick();
        }
    }

    /**
     * Either fine or coarse permission is enough; without an attached activity the answer is
     * false.
     */
    private boolean checkLocationPermission() {
        return getActivity() != null && (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }

    private void disableOpenGoogleMapsOnClick(MapKit map) {
        if (map == null) {
            return;
        }
        // consume map clicks without doing anything
        map.setOnMapClickListener(latLng -> {
        });
    }

    /**
     * Silently skipped without a map or a location permission.
     */
    private void enableMyLocationEnabled(boolean enable) {
        if (map != null) {
            if (checkLocationPermission()) {
                map.setMyLocationEnabled(enable);
            }
        }
    }

    /**
     * Sets isMapCreated, then calls the MapViewCreatedListener, if any, with the current map; it
     * runs from mapCreatedHandler on the main thread.
     */
    private void notifyMapCreated() {
        isMapCreated = true;
        if (callback != null) {
            callback.onMapCreated(map);
        }
    }

    private void pauseUseLocation() {
        if (checkLocationPermission()) {
            enableMyLocationEnabled(false);
        }
    }

    private void refreshUseLocation() {
        if (checkLocationPermission()) {
            enableMyLocationEnabled(true);
        }
    }

    void satellitePressed() {
        switchMapType();
    }

    private void switchMapType() {
        // Does nothing before the map is ready; any current type other than 2 is switched to 2,
        // and the button icon changes with each switch.
        if (map != null) {
            // toggles between map type 2 and map type 1
            if (map.getMapType() == 2) {
                map.setMapType(1);
                mapTypeBtn.setImageResource(R.drawable.ic_earth_white_24dp);
            } else {
                map.setMapType(2);
                mapTypeBtn.setImageResource(R.drawable.ic_map_white_24dp);
            }
        }
    }

    /**
     * Told just before centring on the user's location moves the camera.
     */
    public interface OnCenterOnUserLocActions {
        void onCenterOnUserLocDone();
    }

    /**
     * Receives presses of the center-to-point button.
     */
    public interface OnGenericMapActions {
        void onCenterActionClick();
    }

    /**
     * Called about one second after the map has loaded.
     */
    public interface MapViewCreatedListener {
        void onMapCreated(MapKit map);
    }

    /**
     * Called from onMapReady with the map, which may be null.
     */
    public interface MapReadyListener {
        void onMapReady(MapKit map);
    }
}
