/*
 * Map fragment that shows stop point markers, an optional path, or a bare list of points, and
 * frames the camera around them. Data comes from the newInstance overloads or the setters;
 * showOverlay draws the markers and runs once the map is ready, again when the map-created
 * callback fires, and at once from the setters if the map already exists. When the overlay has a
 * selected index, that marker gets a repeating bounce driven by a Handler and Runnable that are
 * held in fields and cancelled on detach. centerOnOverlayBounds picks how to frame the camera from
 * whichever data is present, and the center action button calls it again.
 */
package com.is.android.views.map;

import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import com.calberio.instantbase.model.stop.StopPoint;
import com.calberio.maps.MapKit;
import com.calberio.maps.model.LatLng;
import com.calberio.maps.model.LatLngBounds;
import com.calberio.maps.model.Marker;
import com.is.android.components.overlay.StopPointOverlay;
import com.is.android.components.view.ParcelableArrayListLatLng;
import com.is.android.tools.MapTools;
import com.is.android.views.base.fragments.GenericMapFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MapStops extends GenericMapFragment<StopPoint> implements GenericMapFragment.OnGenericMapActions {

    private StopPointOverlay stopOverlay;
    /**
     * Used for framing only when there is neither a path nor a non-empty stop overlay.
     */
    private List<LatLng> points;
    private ParcelableArrayListLatLng pathListLatLng;

    /**
     * Created lazily on the first bounce and reused, so at most one bounce runnable is tracked.
     */
    private Handler handler;
    private Runnable runnable;

    public static MapStops newInstance(MapViewCreatedListener callback, boolean liteMode) {
        MapStops fragment = new MapStops();
        fragment.setCallback(callback);
        fragment.setLiteMode(liteMode);
        return fragment;
    }

    public static MapStops newInstance(MapViewCreatedListener callback, boolean liteMode, List<LatLng> points) {
        MapStops fragment = new MapStops();
        fragment.setCallback(callback);
        fragment.setLiteMode(liteMode);
        fragment.setPoints(points);
        return fragment;
    }

    public static MapStops newInstance(MapViewCreatedListener callback, boolean liteMode, StopPointOverlay stopOverlay) {
        MapStops fragment = new MapStops();
        fragment.setCallback(callback);
        fragment.setLiteMode(liteMode);
        fragment.setStopOverlay(stopOverlay);
        // With an overlay, the map starts at zoom 15 on the overlay's bounds.
        fragment.setZoom(15);
        fragment.setInitBounds(stopOverlay.getBounds());
        return fragment;
    }

    /**
     * The map is cleared only when a bounce is running; with no runnable, nothing is removed.
     */
    private void removeCallbacks() {
        if (runnable != null) {
            handler.removeCallbacks(runnable);
            runnable = null;
            getMapView().clear();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Set after super.onCreateView, replacing any callback given to newInstance, so map
        // creation always leads to showOverlay.
        setCallback(this::showOverlayOnMapViewCreated);
        return view;
    }

    public void setPoints(List<LatLng> points) {
        this.points = points;
    }

    public void setStopOverlay(StopPointOverlay stopOverlay) {
        this.stopOverlay = stopOverlay;
        // With no map yet, the overlay is drawn later from onMapReady.
        if (getMapView() != null) {
            showOverlay();
        }
    }

    public void setStopOverlayAndPath(StopPointOverlay stopOverlay, ParcelableArrayListLatLng pathListLatLng) {
        this.stopOverlay = stopOverlay;
        this.pathListLatLng = pathListLatLng;
        if (getMapView() != null) {
            showOverlay();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops the bounce after detach, so the handler no longer posts to a marker of a detached
        // fragment.
        removeCallbacks();
    }

    @Override
    public void onMapReady(MapKit mapView) {
        super.onMapReady(mapView);
        // Registers this fragment for the map action buttons, such as center, before drawing the
        // overlay.
        setOnActionsListener(this);
        showActionsContainer();

        showOverlay();
    }

    private void showOverlayOnMapViewCreated(MapKit map) {
        showOverlay();
    }

    /**
     * Lifts the marker's anchor over time so it appears to bounce; each call restarts the timing
     * from now.
     */
    private void animMarkerSelected(Marker m) {
        if (handler == null) handler = new Handler();
        final long start = SystemClock.uptimeMillis();

        final Interpolator interpolator = new AccelerateDecelerateInterpolator();
        final float durationInMs = 600;

        // Cancels any earlier bounce, so only one marker animates at a time.
        if (runnable != null) handler.removeCallbacks(runnable);

        runnable = new Runnable() {
            long elapsed;
            float t;
            float v;

            @Override
            public void run() {
                // Calculate progress using interpolator
                elapsed = SystemClock.uptimeMillis() - start;
                // For example, 300 ms into the bounce t is 0.5, the accelerate-decelerate curve
                // gives 0.5, and the anchor's y becomes 1.1.
                t = elapsed / durationInMs;
                v = interpolator.getInterpolation(t);
                // Clamps v so the anchor never drops below 1.
                v = Math.max(v, 0);
                // The horizontal anchor stays centred; the vertical anchor runs from 1 up to 1.2.
                m.setAnchor(0.5f, 1 + 0.2f * v);

                // Keep bouncing while progress is positive, otherwise restart the animation.
                if (v > 0.0) {
                    // Post again 16ms later.
                    handler.postDelayed(this, 16);
                } else {
                    // Restarting resets start, so the bounce repeats for as long as the runnable
                    // is not removed.
                    animMarkerSelected(m);
                }
            }
        };
        handler.post(runnable);
    }

    private void showOverlay() {
        // Fragment resources and the map view are needed below, so nothing is done while detached.
        if (!isAdded()) return;
        if (stopOverlay != null && stopOverlay.size() > 0) {
            // The returned map is keyed by item id, so the selected marker can be found from the
            // overlay index.
            Map<String, Marker> markerMap = MapTools.addMarkers(stopOverlay, getMapView());
            // A negative index means no stop is selected and no bounce is started.
            if (stopOverlay.getIndexMarkerSelected() >= 0) {
                animMarkerSelected(markerMap.get(stopOverlay.getItemIdByIndex(stopOverlay.getIndexMarkerSelected())));
            }
        }
        // Runs even with no overlay, so paths or plain points are still framed.
        centerOnOverlayBounds();
    }

    @Override
    public void onCenterActionClick() {
        if (!isAdded()) return;
        centerOnOverlayBounds();
    }

    private void centerOnOverlayBounds() {
        // Padding is 10% of the screen width; on a 1080 px wide screen that is 108 px.
        int paddingPage = (int) (getResources().getDisplayMetrics().widthPixels * 0.1);
        ArrayList<LatLng> latLngs = new ArrayList<>();
        // A non-empty path takes priority: the stops and the path points are framed together.
        if (pathListLatLng != null && !pathListLatLng.isEmpty()) {
            if (stopOverlay != null && stopOverlay.size() > 0) {
                latLngs.addAll(stopOverlay.getAllDataPosition());
            }
            latLngs.addAll(pathListLatLng);
            MapTools.centerMap(latLngs, getMapView(), true, paddingPage);
        } else if (stopOverlay != null && stopOverlay.size() > 0) {
            MapTools.centerMap(stopOverlay.getAllDataPosition(), getMapView(), false, paddingPage);
            // Framing a small or single-stop overlay can zoom in beyond 15, so the camera is then
            // moved to the centre of the overlay bounds.
            if (getMapView().getCameraPosition().getZoom() > 15) {
                MapTools.zoomToPosition(stopOverlay.getBounds().getCenter(), getMapView(), false);
            }
        } else if (points != null && !points.isEmpty()) {
            // Plain points are not fitted to the screen; the camera goes to the centre of their
            // bounds at zoom 15.
            LatLngBounds latLngBounds = MapTools.getBounds(points);
            goToLatLngPosition(latLngBounds.getCenter(), 15);
        }
    }

}
