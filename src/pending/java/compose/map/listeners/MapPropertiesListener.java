/*
 * Serves as one object registered for ten GoogleMap camera, click, load and my-location events,
 * passing each with the stored MapPropertiesNode to a static MapPropertiesNode method. Four events
 * go through public dispatch helpers and six call the node directly; every path makes one call
 * with the node as first argument. Only the my-location button click returns a value to the map.
 */
package compose.map.listeners;

import android.location.Location;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PointOfInterest;
import com.google.maps.android.compose.MapPropertiesNode;

public final class MapPropertiesListener implements GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveCanceledListener, GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnCameraMoveListener, GoogleMap.OnMapClickListener, GoogleMap.OnMapLongClickListener, GoogleMap.OnMapLoadedCallback, GoogleMap.OnMyLocationButtonClickListener, GoogleMap.OnMyLocationClickListener, GoogleMap.OnPoiClickListener {
    /**
     * Fixed at construction and passed as the first argument of every forwarded call, so all ten
     * events reach the same node.
     */
    public final MapPropertiesNode node;

    public MapPropertiesListener(MapPropertiesNode mapPropertiesNode) {
        this.node = mapPropertiesNode;
    }

    public final void dispatchCameraMoveCanceled() {
        MapPropertiesNode.i(this.node);
    }

    /**
     * The result is returned to GoogleMap: true consumes the button click so the map does not move
     * the camera to the user location, false keeps that default.
     */
    public final boolean dispatchMyLocationButtonClick() {
        return MapPropertiesNode.d(this.node);
    }

    public final void dispatchMyLocationClick(Location location) {
        MapPropertiesNode.j(this.node, location);
    }

    public final void dispatchPoiClick(PointOfInterest pointOfInterest) {
        MapPropertiesNode.e(this.node, pointOfInterest);
    }

    @Override
    public final void onCameraMoveCanceled() {
        dispatchCameraMoveCanceled();
    }

    @Override
    public final boolean onMyLocationButtonClick() {
        return dispatchMyLocationButtonClick();
    }

    @Override
    public final void onMyLocationClick(Location location) {
        dispatchMyLocationClick(location);
    }

    @Override
    public final void onPoiClick(PointOfInterest pointOfInterest) {
        dispatchPoiClick(pointOfInterest);
    }

    @Override
    public final void onCameraIdle() {
        MapPropertiesNode.g(this.node);
    }

    @Override
    public final void onCameraMove() {
        MapPropertiesNode.b(this.node);
    }

    /**
     * The int is the GoogleMap reason code for the move, such as REASON_GESTURE, and is passed
     * through unchanged.
     */
    @Override
    public final void onCameraMoveStarted(int i) {
        MapPropertiesNode.f(this.node, i);
    }

    @Override
    public final void onMapClick(LatLng latLng) {
        MapPropertiesNode.c(this.node, latLng);
    }

    @Override
    public final void onMapLoaded() {
        MapPropertiesNode.h(this.node);
    }

    @Override
    public final void onMapLongClick(LatLng latLng) {
        MapPropertiesNode.a(this.node, latLng);
    }
}
