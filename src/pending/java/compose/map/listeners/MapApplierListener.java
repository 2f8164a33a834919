/*
 * Serves as a single object registered for eight GoogleMap overlay, marker and info-window events,
 * passing each event with the stored MapApplier to a static MapApplier method. Five events route
 * through public dispatch helpers and three call MapApplier directly; both paths end in one call
 * with the applier as first argument and the map object second. Only the marker click returns a
 * value to the map.
 */
package compose.map.listeners;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.Polyline;
import com.google.maps.android.compose.MapApplier;

public final class MapApplierListener implements GoogleMap.OnCircleClickListener, GoogleMap.OnGroundOverlayClickListener, GoogleMap.OnPolygonClickListener, GoogleMap.OnPolylineClickListener, GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener, GoogleMap.OnInfoWindowCloseListener, GoogleMap.OnInfoWindowLongClickListener {
    /**
     * Shared by every callback and fixed at construction, so all eight events reach the same
     * applier.
     */
    public final MapApplier applier;

    public MapApplierListener(MapApplier mapApplier) {
        this.applier = mapApplier;
    }

    /**
     * The dispatch helpers are public, so calling one directly has the same effect as the map
     * firing the matching listener method.
     */
    public final void dispatchCircleClick(Circle circle) {
        MapApplier.d(this.applier, circle);
    }

    public final void dispatchGroundOverlayClick(GroundOverlay groundOverlay) {
        MapApplier.e(this.applier, groundOverlay);
    }

    public final void dispatchInfoWindowClose(Marker marker) {
        MapApplier.a(this.applier, marker);
    }

    public final void dispatchInfoWindowLongClick(Marker marker) {
        MapApplier.g(this.applier, marker);
    }

    public final void dispatchPolylineClick(Polyline polyline) {
        MapApplier.f(this.applier, polyline);
    }

    @Override
    public final void onCircleClick(Circle circle) {
        dispatchCircleClick(circle);
    }

    @Override
    public final void onGroundOverlayClick(GroundOverlay groundOverlay) {
        dispatchGroundOverlayClick(groundOverlay);
    }

    @Override
    public final void onInfoWindowClose(Marker marker) {
        dispatchInfoWindowClose(marker);
    }

    @Override
    public final void onInfoWindowLongClick(Marker marker) {
        dispatchInfoWindowLongClick(marker);
    }

    @Override
    public final void onPolylineClick(Polyline polyline) {
        dispatchPolylineClick(polyline);
    }

    @Override
    public final void onInfoWindowClick(Marker marker) {
        MapApplier.c(this.applier, marker);
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {
        // The boolean goes back to GoogleMap: true consumes the click so the map skips its default
        // marker behaviour of moving the camera and opening the info window, false lets that
        // behaviour run.
        return MapApplier.h(this.applier, marker);
    }

    @Override
    public final void onPolygonClick(Polygon polygon) {
        MapApplier.b(this.applier, polygon);
    }
}
