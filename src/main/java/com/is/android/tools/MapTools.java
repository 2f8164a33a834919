/*
 * Collects static map helpers that build marker options, marker bitmaps, camera moves and radius
 * circles for both a raw GoogleMap and the MapKit wrapper, with near-identical overloads for each.
 * Marker factories turn domain objects (stations, parks, stops, points of interest, walk steps)
 * into MarkerOptions and fall back to blank options when reading them throws. The overlay methods
 * read MarkerOptions from a MapOverlay by index, put them on the map and key the created markers
 * by the overlay's item id. Camera helpers build LatLngBounds from points or from four offsets
 * around a position. IsochronCircle and its wrapper keep a drawn circle and its edge icon together
 * so both can later be moved or removed.
 */
package com.is.android.tools;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.util.Property;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.maps.android.SphericalUtil;
import com.google.maps.android.ui.IconGenerator;
import com.calberio.commonservices.ApiAvailability;
import com.calberio.commonservices.ConnectionResult;
import com.calberio.instantbase.model.locations.BikePark;
import com.calberio.instantbase.model.locations.BikeSharingStation;
import com.calberio.instantbase.model.locations.kickscooterstation.KickScooterStation;
import com.calberio.instantbase.model.locations.parks.Park;
import com.calberio.instantbase.model.poi.POI;
import com.calberio.instantbase.model.stop.Stop;
import com.calberio.log.Timber;
import com.calberio.maps.MapKit;
import com.calberio.maps.PolyUtil;
import com.calberio.maps.google.ext.LocationExtKt;
import com.calberio.maps.google.model.GoogleCircle;
import com.calberio.maps.google.model.GoogleCircleOptionsKt;
import com.calberio.maps.google.model.GoogleMarker;
import com.calberio.maps.google.model.GoogleMarkerOptionsKt;
import com.calberio.maps.model.BitmapDescriptor;
import com.calberio.maps.model.BitmapDescriptorFactory;
import com.calberio.maps.model.Circle;
import com.calberio.maps.model.CircleOptions;
import com.calberio.maps.model.LatLng;
import com.calberio.maps.model.LatLngBounds;
import com.calberio.maps.model.Marker;
import com.calberio.maps.model.MarkerOptions;
import com.is.android.ISApp;
import com.is.android.R;
import com.is.android.components.overlay.MapOverlay;
import com.is.android.domain.network.NetworkIds;
import com.is.android.domain.trip.results.step.WalkStep;
import com.is.android.sharedextensions.ContextKt;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("WeakerAccess")
public class MapTools {
    /**
     * Use to help to center a map with markers, it define a percentage of the border
     */
    public static final double OFF_SCREEN_EDGES_PERCENTAGE = 0.1;

    /**
     * Request code handed to the resolution dialog; the Activity gets it back when that dialog's
     * result is delivered.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    /**
     * Private so the class is only a holder of static helpers and is never instantiated.
     */
    private MapTools() {
    }

    /**
     * Returns true only when the availability check reports SUCCESS. On any other result it shows
     * the library's error dialog if the user can fix the problem, or just logs if not, and returns
     * false either way. Callers must not assume the dialog was shown, since getErrorDialog may
     * return null.
     */
    public static boolean checkPlayServices(Activity activity, ApiAvailability apiAvailability) {
        ConnectionResult resultCode = apiAvailability.areServicesAvailable(activity);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                Dialog errorDialog = apiAvailability.getErrorDialog(activity, resultCode, PLAY_SERVICES_RESOLUTION_REQUEST);
                if (errorDialog != null) {
                    errorDialog.show();
                }
            } else {
                Timber.i("IS: This device is not supported.");
            }
            return false;
        }
        return true;
    }

    /**
     * A null or empty string yields a new empty list instead of reaching PolyUtil.decode, so
     * callers can always iterate the result.
     */
    public static List<LatLng> decode(String mapRaw) {
        if (StringTools.isNotEmpty(mapRaw)) {
            return PolyUtil.decode(mapRaw);
        }
        return new ArrayList<>();
    }

    /**
     * Returns null for an empty list because a bounds builder with no points has nothing to span.
     * Callers such as containsLocation must null-check. One point gives a zero-size box.
     */
    public static LatLngBounds getBounds(List<LatLng> latLngs) {
        if (latLngs.isEmpty()) {
            return null;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng latlng : latLngs) {
            builder.include(latlng);
        }
        return builder.build();
    }

    /**
     * {@code true} if the bounds spanned contains the point.
     *
     * @param location to check if included in map
     * @param latLngs  to check if the location is included in
     * @return {@code true} if the bounds spanned contains the point.
     */
    public static boolean containsLocation(LatLng location, List<LatLng> latLngs) {
        // Tests against the rectangle spanned by the points, not the polygon they form. For
        // example, points (0,0), (2,0) and (0,2) still contain (1.9,1.9), which lies outside the
        // triangle. An empty list yields false through the null bounds.
        LatLngBounds bounds = getBounds(latLngs);
        return bounds != null && bounds.contains(location);
    }

    /**
     * Snippet format is "label : vehicles | label : docks", using localized labels. Any exception
     * while reading the station or resources, such as a null station, is logged and produces empty
     * MarkerOptions with no position. The overlay methods skip such items.
     */
    public static MarkerOptions getMarkerItemFromBikeInfo(Context context, KickScooterStation bikeginfo, com.calberio.maps.model.BitmapDescriptor marker) {
        try {
            return new MarkerOptions()
                    .position(bikeginfo.getLatLng())
                    .title(bikeginfo.getName())
                    .snippet(
                            context.getResources().getString(com.calberio.core.R.string.roadmap_kick_scooter_station_kick_scooters) + " : " + bikeginfo.getVehicles() +
                                    " | " +
                                    context.getResources().getString(com.calberio.core.R.string.places) + " : " + bikeginfo.getAvailableDocks())
                    .icon(marker);
        } catch (Exception e) {
            Timber.d(e);
        }
        return new MarkerOptions();
    }

    /**
     * The icon is rasterised from a vector resource id. The snippet comes from getSnippetBikePark,
     * so a park without capacity gets an empty snippet rather than a failure.
     */
    public static MarkerOptions getMarkerItemFromBikePark(Context context, BikePark bikepark, int marker) {
        try {

            return new MarkerOptions()
                    .position(bikepark.getLatLng())
                    .title(bikepark.getName())
                    .snippet(getSnippetBikePark(context, bikepark))
                    .icon(KToolsKt.fromVectorRes(context, marker));
        } catch (Exception e) {
            Timber.d(e, "getMarkerItemFromPark");
        }
        return new MarkerOptions();
    }

    /**
     * Unlike its siblings this factory has no try/catch, so a null POI, a null data object or a
     * bad resource id propagates to the caller.
     */
    public static MarkerOptions getMarkerItemFromPOI(Context context, POI poi, int marker) {

        return new MarkerOptions()
                .position(poi.getData().getLatLng())
                .title(poi.getData().getName())
                .icon(KToolsKt.fromVectorRes(context, marker));

    }

    /**
     * Same "label : count | label : count" snippet as the scooter version, here using bikes and
     * stands. Failures yield empty MarkerOptions.
     */
    public static MarkerOptions getMarkerItemFromBikeInfo(Context context, BikeSharingStation bikeginfo, com.calberio.maps.model.BitmapDescriptor marker) {
        try {
            return new MarkerOptions()
                    .position(bikeginfo.getLatLng())
                    .title(bikeginfo.getName())
                    .snippet(
                            context.getResources().getString(com.calberio.core.R.string.bikes) + " : " + bikeginfo.getBikes() +
                                    " | " +
                                    context.getResources().getString(com.calberio.core.R.string.places) + " : " + bikeginfo.getStands())
                    .icon(marker);
        } catch (Exception e) {
            Timber.d(e);
        }
        return new MarkerOptions();
    }

    /**
     * A stop gets an explicitly empty snippet. The Context parameter is not read.
     */
    public static MarkerOptions getMarkerItemFromPark(Context context, Stop park, com.calberio.maps.model.BitmapDescriptor marker) {
        try {

            return new MarkerOptions()
                    .position(park.getLatLng())
                    .title(park.getName())
                    .snippet("")
                    .icon(marker);
        } catch (Exception e) {
            Timber.d(e);
        }
        return new MarkerOptions();
    }

    /**
     * The snippet is empty when the park reports NO_CAPACITY; otherwise it shows available spaces
     * and capacity.
     */
    public static MarkerOptions getMarkerItemFromPark(Context context, Park park, com.calberio.maps.model.BitmapDescriptor marker) {
        try {
            return new MarkerOptions()
                    .position(park.getLatLng())
                    .title(park.getName())
                    .snippet(getSnippetPark(context, park))
                    .icon(marker);
        } catch (Exception e) {
            Timber.d(e, "getMarkerItemFromPark");
        }
        return new MarkerOptions();
    }

    /**
     * Anchor (0.5, 0.5) centres the icon on the position instead of the default bottom-centre pin
     * point, which suits round stop icons.
     */
    public static MarkerOptions getMarkerItemFromStop(Park park, com.calberio.maps.model.BitmapDescriptor marker) {
        try {
            return new MarkerOptions()
                    .position(park.getLatLng())
                    .title(park.getName())
                    .anchor(0.5f, 0.5f)
                    .icon(marker);
        } catch (Exception e) {
            Timber.d(e, "getMarkerItemFromStop");
        }
        return new MarkerOptions();
    }

    public static MarkerOptions getMarkerItemFromStop(Stop park, com.calberio.maps.model.BitmapDescriptor marker) {
        try {
            return new MarkerOptions()
                    .position(park.getLatLng())
                    .title(park.getName())
                    .anchor(0.5f, 0.5f)
                    .icon(marker);
        } catch (Exception e) {
            Timber.d(e, "getMarkerItemFromStop");
        }
        return new MarkerOptions();
    }

    /**
     * Plain stop marker with a vector icon and default anchor. No snippet is set.
     */
    public static MarkerOptions getMarkerItemFromStop(Context context, Stop stop, int marker) {
        try {
            return new MarkerOptions()
                    .position(stop.getLatLng())
                    .title(stop.getName())
                    .icon(KToolsKt.fromVectorRes(context, marker));
        } catch (Exception e) {
            Timber.d(e, "getMarkerItemFromStop");
        }
        return new MarkerOptions();
    }

    /**
     * Same as the overload above, but the color is passed to fromVectorRes to tint the vector
     * icon.
     */
    public static MarkerOptions getMarkerItemFromStop(Context context, Stop stop, int marker, int color) {
        try {
            return new MarkerOptions()
                    .position(stop.getLatLng())
                    .title(stop.getName())
                    .icon(KToolsKt.fromVectorRes(context, marker, color));
        } catch (Exception e) {
            Timber.d(e, "getMarkerItemFromStop");
        }
        return new MarkerOptions();
    }

    /**
     * Draws the via text into a speech-bubble icon using IconGenerator with the given background
     * color and text style. The anchor comes from the generator, so the bubble's tip sits on the
     * stop. Errors are not caught here.
     */
    public static MarkerOptions getMarkerItemFromStop(Context context, Stop stop, String via, int color) {
        IconGenerator iconFactory = new IconGenerator(context);
        iconFactory.setColor(color);
        iconFactory.setTextAppearance(R.style.TextDepartureArrival);
        return new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon(via)))
                .position(stop.getLatLng())
                .anchor(iconFactory.getAnchorU(), iconFactory.getAnchorV());
    }

    /**
     * The icon drawable is looked up by name at runtime, so a missing drawable name can fail here.
     * An exit is placed at the walk's start point and any other via at its end point. Anchor (0.5,
     * 1) puts the bottom centre of the bitmap on that point. Any failure yields empty
     * MarkerOptions.
     */
    public static MarkerOptions getMarkerItemFromViaDirection(Context context, WalkStep walk) {
        LatLng latlng;
        try {
            int idIcon = ContextKt.getIdentifier(context, walk.getVia().getIconCodeNameOrDefault(), "drawable");
            latlng = walk.getVia().isExit() ? walk.getFrom().getLatLng() : walk.getTo().getLatLng();

            return new MarkerOptions()
                    .position(latlng)
                    .title(walk.getVia().getName())
                    .snippet("")
                    .anchor(0.5f, 1f)
                    .icon(BitmapDescriptorFactory.fromBitmap(createExitMarker(context, idIcon)));
        } catch (Exception e) {
            Timber.d(e, "getMarkerItemFromViaDirection");
        }
        return new MarkerOptions();
    }


    /**
     * Renders a layout off screen into a bitmap. The view is never attached, so measure with
     * UNSPECIFIED specs gives its natural size, and layout then assigns bounds before drawing.
     * Without the measure step the measured size stays 0, and createBitmap rejects a zero width or
     * height.
     */
    private static Bitmap createExitMarker(Context context, int resId) {
        View customMarkerView = LayoutInflater.from(context).inflate(R.layout.exit_marker_layout, null);
        ((ImageView) customMarkerView.findViewById(R.id.marker_image)).setImageResource(resId);
        customMarkerView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        customMarkerView.layout(0, 0, customMarkerView.getMeasuredWidth(), customMarkerView.getMeasuredHeight());
        Bitmap returnedBitmap = Bitmap.createBitmap(customMarkerView.getMeasuredWidth(), customMarkerView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        customMarkerView.draw(canvas);
        return returnedBitmap;
    }

    /**
     * Returns "" both for a null park and for one whose capacity equals NO_CAPACITY, so the marker
     * simply shows no snippet.
     */
    private static String getSnippetPark(Context context, Park park) {
        if (park != null) {
            if (park.getCapacity() == Park.NO_CAPACITY)
                return "";
            return context.getResources().getString(com.calberio.core.R.string.parks) + " : " + park.getAvailableparks()+ " | " + context.getResources().getString(com.calberio.core.R.string.capacity) + " : " + park.getCapacity();
        }
        return "";
    }

    /**
     * BikePark is compared against Park.NO_CAPACITY. Otherwise the snippet reads "capacity : N |
     * covered : yes/no" with localized words.
     */
    private static String getSnippetBikePark(Context context, BikePark park) {
        if (park != null) {
            if (park.getCapacity() == Park.NO_CAPACITY)
                return "";
            return context.getResources().getString(com.calberio.core.R.string.capacity) + " : " + park.getCapacity() +
                    " | " +
                    context.getResources().getString(com.calberio.core.R.string.bike_park_covered) + " : " + context.getResources().getString(park.isCovered() ? com.calberio.core.R.string.yes : com.calberio.core.R.string.no);
        }
        return "";
    }


    /**
     * Adds markers to {@code map}.
     *
     * @param mapOverlay to add to the map
     * @param map        to add markers on
     * @param <T>        MapItem, the object to represent
     * @return Map with MarkerId -> Marker
     */
    public static <T> Map<String, com.google.android.gms.maps.model.Marker> addMarkers(MapOverlay<T> mapOverlay, GoogleMap map) {
        // This builder collects every positioned item but its bounds are never built or returned;
        // the camera is not moved by this method.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        Map<String, com.google.android.gms.maps.model.Marker> idToMarker = new HashMap<>();

        // Items whose MarkerOptions have no position, such as the empty fallbacks from the
        // factories, are skipped entirely. A null map still walks the list but adds nothing, so
        // the result is empty. A repeated item id overwrites the earlier entry.
        for (int i = 0; i < mapOverlay.size(); i++) {
            MarkerOptions markerMarkerOptions = mapOverlay.getMarkerItem(i);
            LatLng marker = markerMarkerOptions.getPosition();
            if (marker != null) {
                builder.include(marker);
                com.google.android.gms.maps.model.Marker m = null;
                if (map != null) {
                    m = map.addMarker(GoogleMarkerOptionsKt.toGoogle(markerMarkerOptions));
                }
                if (m != null) {
                    idToMarker.put(mapOverlay.getItemIdByIndex(i), m);
                }

            }
        }

        return idToMarker;
    }

    /**
     * MapKit twin of the GoogleMap version above. Options are passed straight to map.addMarker
     * with no conversion, and only non-null markers are keyed by item id.
     */
    public static <T> Map<String, Marker> addMarkers(MapOverlay<T> mapOverlay, MapKit map) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        Map<String, Marker> idToMarker = new HashMap<>();

        for (int i = 0; i < mapOverlay.size(); i++) {
            MarkerOptions markerMarkerOptions = mapOverlay.getMarkerItem(i);
            LatLng marker = markerMarkerOptions.getPosition();
            if (marker != null) {
                builder.include(marker);
                com.calberio.maps.model.Marker m = null;
                if (map != null) {
                    m = map.addMarker(markerMarkerOptions);
                }
                if (m != null) {
                    idToMarker.put(mapOverlay.getItemIdByIndex(i), m);
                }

            }
        }

        return idToMarker;
    }

    /**
     * Clears the overlay's stored markers first, then adds one map marker per positioned item and
     * registers it back in the overlay under its item id. Finally it frames all of them with
     * offset pixels of padding. A selectedpos outside 0..size-1, such as -1, opens no info window.
     * Google markers are wrapped so the overlay stores the same Marker type as the MapKit path.
     */
    public static <T> void goToOverlayItems(MapOverlay<T> mapOverlay, GoogleMap map, int offset, int selectedpos, boolean animate) {
        if (map == null) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        mapOverlay.clearMarker();
        for (int i = 0; i < mapOverlay.size(); i++) {
            com.calberio.maps.model.MarkerOptions markerItem = mapOverlay.getMarkerItem(i);
            com.calberio.maps.model.LatLng marker = markerItem.getPosition();
            if (marker != null) {
                builder.include(marker);
                com.google.android.gms.maps.model.Marker googleMarker = map.addMarker(GoogleMarkerOptionsKt.toGoogle(markerItem));
                if (i == selectedpos) {
                    googleMarker.showInfoWindow();
                }
                mapOverlay.addMarker(mapOverlay.getItemIdByIndex(i), com.calberio.maps.google.model.GoogleMarker.Companion.wrap(googleMarker));
            }
        }
        if (animate) {
            // Uses the padding-only newLatLngBounds, which needs the map view to be laid out
            // already.
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(LocationExtKt.toGoogle(builder.build()), offset));
        } else {
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(LocationExtKt.toGoogle(builder.build()), offset));
        }
    }

    /**
     * MapKit twin: markers come back already in the wrapper type, so they are stored without
     * wrapping, and camera updates come from the MapKit factory.
     */
    public static <T> void goToOverlayItems(MapOverlay<T> mapOverlay, MapKit map, int offset, int selectedpos, boolean animate) {
        if (map == null) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        mapOverlay.clearMarker();
        for (int i = 0; i < mapOverlay.size(); i++) {
            MarkerOptions markerItem = mapOverlay.getMarkerItem(i);
            LatLng marker = markerItem.getPosition();
            if (marker != null) {
                builder.include(marker);
                com.calberio.maps.model.Marker googleMarker = map.addMarker(markerItem);
                if (i == selectedpos) {
                    googleMarker.showInfoWindow();
                }
                mapOverlay.addMarker(mapOverlay.getItemIdByIndex(i), googleMarker);
            }
        }
        if (animate) {
            map.animateCamera(com.calberio.maps.CameraUpdateFactory.newLatLngBounds(builder.build(), offset));
        } else {
            map.moveCamera(com.calberio.maps.CameraUpdateFactory.newLatLngBounds(builder.build(), offset));
        }
    }

    /**
     * ObjectAnimator drives the marker's "position" property through the Marker getter and setter.
     * The evaluator, built on linear interpolation, supplies the intermediate LatLngs over 1000
     * ms. The animation starts from the marker's current position.
     */
    public static void animateMarkerToNewPosition(Marker marker, LatLng newPosition) {
        LatLngEvaluator evaluator = new LatLngEvaluator(new LatLngInterpolator.Linear());
        ObjectAnimator animator = ObjectAnimator.ofObject(marker, Property.of(Marker.class, LatLng.class, "position"), evaluator, newPosition);
        animator.setDuration(1000);
        animator.start();
    }

    public static void centerMap(List<LatLng> latLngs, GoogleMap map, int offset) {
        // Moves the camera without animation and lets the map's own view size determine the
        // framing.
        centerMap(latLngs, map, false, offset);
    }

    public static void centerMap(List<LatLng> latLngs, GoogleMap map, boolean anim, int offset) {
        centerMap(latLngs, map, anim, offset, 0, 0);
    }

    /**
     * A null map, a null list or an empty list is a no-op. Null entries are skipped when building
     * the bounds. When both width and height are positive, the sized newLatLngBounds is used,
     * which works before the map view has been laid out. Otherwise the padding-only form relies on
     * the view's laid-out size.
     */
    public static void centerMap(List<LatLng> latLngs, GoogleMap googleMap, boolean anim, int offset, int width, int height) {
        if (googleMap == null || latLngs == null || latLngs.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : latLngs) {
            if (point != null)
                builder.include(point);
        }
        CameraUpdate cameraUpdate;
        if (width > 0 && height > 0) {
            cameraUpdate = CameraUpdateFactory.newLatLngBounds(LocationExtKt.toGoogle(builder.build()), width, height, offset);
        } else {
            cameraUpdate = CameraUpdateFactory.newLatLngBounds(LocationExtKt.toGoogle(builder.build()), offset);
        }
        if (anim) {
            googleMap.animateCamera(cameraUpdate);
        } else {
            googleMap.moveCamera(cameraUpdate);
        }
    }

    /**
     * MapKit shorthand that passes 0,0 as the size, so the padding-only bounds update is used.
     */
    public static void centerMap(List<LatLng> latLngs, MapKit map, boolean anim, int offset) {
        centerMap(latLngs, map, anim, offset, 0, 0);
    }

    public static void centerMap(List<LatLng> latLngs, MapKit map, int offset) {
        centerMap(latLngs, map, false, offset);
    }

    /**
     * Same logic as the GoogleMap version, but the bounds stay in the model type and the camera
     * update comes from the MapKit factory.
     */
    public static void centerMap(List<LatLng> latLngs, MapKit googleMap, boolean anim, int offset, int width, int height) {
        if (googleMap == null || latLngs == null || latLngs.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : latLngs) {
            if (point != null)
                builder.include(point);
        }
        com.calberio.maps.CameraUpdate cameraUpdate;
        if (width > 0 && height > 0) {
            cameraUpdate = com.calberio.maps.CameraUpdateFactory.newLatLngBounds(builder.build(), width, height, offset);
        } else {
            cameraUpdate = com.calberio.maps.CameraUpdateFactory.newLatLngBounds(builder.build(), offset);
        }
        if (anim) {
            googleMap.animateCamera(cameraUpdate);
        } else {
            googleMap.moveCamera(cameraUpdate);
        }
    }

    /**
     * Defaults the distance to 200 m, which frames about a 400 m square around the position.
     */
    public static void zoomToPosition(LatLng position, GoogleMap googleMap, boolean anim) {
        zoomToPosition(position, googleMap, anim, 200);
    }

    public static void zoomToPosition(LatLng position, MapKit googleMap, boolean anim) {
        zoomToPosition(position, googleMap, anim, 200);
    }

    /**
     * Defaults width and height to 0 so the padding-only update is chosen.
     */
    public static void zoomToPosition(LatLng position, GoogleMap googleMap, boolean anim, int distanceFromPosition) {
        zoomToPosition(position, googleMap, anim, distanceFromPosition, 0, 0);
    }

    public static void zoomToPosition(LatLng position, MapKit googleMap, boolean anim, int distanceFromPosition) {
        zoomToPosition(position, googleMap, anim, distanceFromPosition, 0, 0);
    }

    /**
     * Builds a box from four points distanceFromPosition metres away at bearings 0, 90, 180 and
     * 270. With 200 m this gives north, east, south and west points 200 m out, so the camera
     * frames a box about 400 m on each side centred on the position, with no padding. Coordinates
     * are converted to Google types for SphericalUtil and back to the model type for the builder.
     */
    public static void zoomToPosition(LatLng position, GoogleMap googleMap, boolean anim, int distanceFromPosition, int width, int height) {
        if (googleMap == null) {
            return;
        }
        com.google.android.gms.maps.model.LatLng location = LocationExtKt.toGoogle(position);
        LatLngBounds latLngBounds = new LatLngBounds.Builder()
                .include(LocationExtKt.toModel(SphericalUtil.computeOffset(location, distanceFromPosition, 0)))
                .include(LocationExtKt.toModel(SphericalUtil.computeOffset(location, distanceFromPosition, 90)))
                .include(LocationExtKt.toModel(SphericalUtil.computeOffset(location, distanceFromPosition, 180)))
                .include(LocationExtKt.toModel(SphericalUtil.computeOffset(location, distanceFromPosition, 270)))
                .build();
        if (anim) {
            if (width > 0 && height > 0) {
                googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(LocationExtKt.toGoogle(latLngBounds), width, height, 0));
            } else {
                googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(LocationExtKt.toGoogle(latLngBounds), 0));
            }
        } else {
            // The non-animated branch always uses the padding-only form, whatever width and height
            // are passed.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(LocationExtKt.toGoogle(latLngBounds), 0));
        }
    }

    /**
     * MapKit twin using its own SphericalUtil on model LatLngs directly, so no conversions are
     * needed. It follows the same animate/size branching as the GoogleMap version.
     */
    public static void zoomToPosition(LatLng position, MapKit googleMap, boolean anim, int distanceFromPosition, int width, int height) {
        if (googleMap == null) {
            return;
        }
        LatLngBounds latLngBounds = new LatLngBounds.Builder()
                .include(com.calberio.maps.SphericalUtil.computeOffset(position, distanceFromPosition, 0))
                .include(com.calberio.maps.SphericalUtil.computeOffset(position, distanceFromPosition, 90))
                .include(com.calberio.maps.SphericalUtil.computeOffset(position, distanceFromPosition, 180))
                .include(com.calberio.maps.SphericalUtil.computeOffset(position, distanceFromPosition, 270))
                .build();
        if (anim) {
            if (width > 0 && height > 0) {
                googleMap.animateCamera(com.calberio.maps.CameraUpdateFactory.newLatLngBounds(latLngBounds, width, height, 0));
            } else {
                googleMap.animateCamera(com.calberio.maps.CameraUpdateFactory.newLatLngBounds(latLngBounds, 0));
            }
        } else {
            googleMap.moveCamera(com.calberio.maps.CameraUpdateFactory.newLatLngBounds(latLngBounds, 0));
        }
    }


    /**
     * Uses the roadmap marker width dimension as both bitmap width and height.
     */
    public static Bitmap getColoredMarkerBitmap(Resources resources, int color) {
        return getColoredMarkerBitmap(resources, color, resources.getDimensionPixelSize(R.dimen.roadmap_v2_marker_width));
    }

    /**
     * Draws the drawable stretched to a size by size square ARGB bitmap, whatever its intrinsic
     * aspect ratio.
     */
    public static Bitmap getMarkerFromDrawable(Context context, int resId, int size) {
        Drawable drawable = context.getResources().getDrawable(resId);
        Canvas canvas = new Canvas();
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        drawable.setBounds(0, 0, size, size);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Draws a white filled disc and then a colored ring on a square bitmap. Half of a stroke lies
     * on each side of its path, so the ring radius is reduced by half the border width to keep it
     * inside the bitmap. For example, width 48 and border 4 give centre (24,24), a disc of radius
     * 24 and a ring of radius 22 that covers pixels 20 to 24 from the centre. Integer halving
     * drops odd remainders.
     */
    public static Bitmap getColoredMarkerBitmap(Resources resources, int color, int width) {
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        int height = width;
        int widthPixels = width / 2;
        int heightPixels = height / 2;
        int borderWidth = resources.getDimensionPixelSize(R.dimen.roadmap_v2_marker_border_width);

        Bitmap markerflag = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(markerflag);
        canvas.drawCircle(widthPixels, heightPixels, widthPixels, paint);

        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        canvas.drawCircle(widthPixels, heightPixels, widthPixels - borderWidth / 2, paint);
        return markerflag;
    }

    /**
     * Computes intermediate positions of a {@code Marker} between two positions.
     */
    public interface LatLngInterpolator {

        /**
         * Use this to create a new LatLng.
         * Simplest would be to use linear interpolation.
         *
         * @param fraction   0-1
         * @param from       LatLng from
         * @param toPosition to LatLng
         * @return new LatLng
         */
        LatLng interpolate(float fraction, LatLng from, LatLng toPosition);

        /**
         * Linear interpolation in latitude and longitude degrees, not along a great circle.
         */
        class Linear implements LatLngInterpolator {

            /**
             * Example: from longitude 170 to -170 the raw difference is -340, which wraps to +20.
             * At fraction 0.5 that gives 10 + 170 = 180, crossing the antimeridian instead of
             * travelling 340 degrees westward. The result can exceed 180, which is left to the
             * LatLng type.
             */
            @Override
            public LatLng interpolate(float fraction, LatLng a, LatLng b) {
                double lat = (b.latitude - a.latitude) * fraction + a.latitude;
                double lng = b.longitude - a.longitude;
                // Take the shortest path across the 180th meridian.
                if (Math.abs(lng) > 180) {
                    lng -= Math.signum(lng) * 360;
                }
                lng = lng * fraction + a.longitude;
                return new LatLng(lat, lng);
            }
        }
    }

    public static String geocodeLatLng(LatLng markerPositionLatLng) {
        String geocodedAddress = "";
        Geocoder geocoder = new Geocoder(ISApp.getAppContext());
        List<Address> addresses = null;
        try {
            addresses = geocoder.getFromLocation(
                    markerPositionLatLng.latitude,
                    markerPositionLatLng.longitude,
                    1);
        } catch (IOException e) {
            Timber.e(e);
        }
        if (addresses == null) {
            return geocodedAddress;
        }
        Address address = addresses.isEmpty() ? null : addresses.get(0);

        if (address == null) {
            return geocodedAddress;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(address.getAddressLine(0));
        if (address.getAddressLine(1) != null) {
            stringBuilder.append(" ").append(address.getAddressLine(1));
        }
        return stringBuilder.toString();
    }

    /**
     * A location at exactly 0,0 latitude and longitude on either side is treated as unset, so the
     * result is false rather than a distance test. Otherwise the check is inclusive: a distance
     * equal to radius counts as inside.
     */
    public static boolean isInRadius(Location from, Location to, int radius) {
        if ((from.getLatitude() == 0 && from.getLongitude() == 0) || (to.getLatitude() == 0 && to.getLongitude() == 0)) {
            return false;
        }
        return from.distanceTo(to) <= radius;
    }

    /**
     * The test is strict, so a distance exactly equal to radius is not enough. Unlike isInRadius
     * there is no 0,0 check.
     */
    public static boolean movedEnough(Location from, Location to, int radius) {
        return from.distanceTo(to) > radius;
    }

    /**
     * Same 0,0 rule and inclusive bound as the Location overload, but the distance comes from the
     * map library's spherical computation on LatLngs.
     */
    public static boolean isInRadius(LatLng from, LatLng to, int radius) {
        if ((from.latitude == 0 && from.longitude == 0) || (to.latitude == 0 && to.longitude == 0)) {
            return false;
        }
        return com.calberio.maps.SphericalUtil.computeDistanceBetween(from, to) <= radius;
    }


    /**
     * Holds the parameters of a radius circle. Center and strokeColor are not final because
     * IsochronCircleMarkerWrapper.redraw updates them in place. Radius and stroke width stay fixed
     * for the circle's life.
     */
    public static class IsochronCircle {

        private LatLng center;
        private final double radiusInMeters;
        private int strokeColor;
        private final int strokeWidth;
        private boolean drawFill;

        /**
         * The fill, when enabled, reuses the stroke's RGB with alpha 48 out of 255, about 19%
         * opacity. zIndex 0 keeps the circle at the base drawing layer.
         */
        private CircleOptions getCircleOptions() {
            CircleOptions circle = new CircleOptions();
            circle.center(center);

            circle.radius(radiusInMeters);

            circle.strokeColor(strokeColor);

            circle.strokeWidth(strokeWidth);
            if (drawFill) {
                circle.fillColor(Color.argb(48, Color.red(strokeColor), Color.green(strokeColor), Color.blue(strokeColor)));
            }
            circle.zIndex(0f);
            return circle;
        }

        private IsochronCircle(LatLng center, double radiusInMeters, int strokeColor, int strokeWidth, boolean drawFill) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
            this.strokeColor = strokeColor;
            this.strokeWidth = strokeWidth;
            this.drawFill = drawFill;
        }
    }

    /**
     * Ties a drawn circle to the icon marker placed on its northern edge, so both move together in
     * redraw and disappear together in remove.
     */
    public static class IsochronCircleMarkerWrapper {
        private final Marker iconMarker;
        private final Circle circleMarker;

        private final IsochronCircle isochronCircle;

        /**
         * A color of 0 keeps the previous stroke color, so callers can move the circle without
         * recolouring it. The fill is recomputed from the new stroke color only when the circle
         * was created with a fill. The icon is put back at radiusInMeters due north of the new
         * centre, matching where the draw methods first placed it.
         */
        public void redraw(LatLng center, int color) {

            isochronCircle.strokeColor = color == 0 ? isochronCircle.strokeColor : color;

            isochronCircle.center = center;
            circleMarker.setCenter(isochronCircle.center);
            circleMarker.setStrokeColor(isochronCircle.strokeColor);
            if (isochronCircle.drawFill) {
                circleMarker.setFillColor(Color.argb(48, Color.red(isochronCircle.strokeColor), Color.green(isochronCircle.strokeColor), Color.blue(isochronCircle.strokeColor)));
            }
            iconMarker.setPosition(com.calberio.maps.SphericalUtil.computeOffset(center, isochronCircle.radiusInMeters, 0));
        }

        /**
         * Removes both map objects. The wrapper is not reusable afterwards.
         */
        public void remove() {
            iconMarker.remove();
            circleMarker.remove();
        }

        private IsochronCircleMarkerWrapper(Marker iconMarker, Circle circleMarker, IsochronCircle isochronCircle) {
            this.iconMarker = iconMarker;
            this.circleMarker = circleMarker;
            this.isochronCircle = isochronCircle;
        }
    }

    /**
     * Draws nothing and returns null unless the map is non-null, NetworkIds.isCarLaCroix() is
     * true, and the location is non-null with both latitude and longitude more than 1e-7 away from
     * zero. A point on the equator or the prime meridian is therefore rejected. The circle is
     * drawn without fill.
     */
    public static IsochronCircleMarkerWrapper drawCircleAroundCurrentPosition(MapKit map, Location currentLocation, int color, int radiusInMeters, int strokeWidth, int iconResId) {
        if (map != null) {
            if (NetworkIds.isCarLaCroix() && currentLocation != null && Math.abs(currentLocation.getLatitude() - 0.0d) > 0.0000001f && Math.abs(currentLocation.getLongitude() - 0.0d) > 0.0000001f) {
                return MapTools.drawCircleAroundCurrentPosition(map, new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()), color, radiusInMeters, strokeWidth, iconResId, false);
            }
        }
        return null;
    }

    /**
     * Adds the circle first, then an icon marker radiusInMeters due north of the centre (bearing
     * 0), so the icon sits on the circle's top edge. For example, a 500 m radius puts the icon 500
     * m north of the coordinates. A null map or null coordinates returns null and adds nothing.
     */
    public static IsochronCircleMarkerWrapper drawCircleAroundCurrentPosition(MapKit map, LatLng coordinates, int color, int radiusInMeters, int strokeWidth, int iconResId, boolean drawFill) {
        if (map == null) {
            return null;
        }
        if (coordinates != null) {

            IsochronCircle circle = new IsochronCircle(coordinates, radiusInMeters, color, strokeWidth, drawFill);
            // draw actual circle
            Circle borderMarkerAroundCurrentLocation = map.addCircle(circle.getCircleOptions());
            // draw center icon
            LatLng to = com.calberio.maps.SphericalUtil.computeOffset(coordinates, radiusInMeters, 0);
            Marker iconMarkerCenter = map.addMarker(new MarkerOptions()
                    .position(to)
                    .icon(BitmapDescriptorFactory.fromResource(iconResId)));

            return new IsochronCircleMarkerWrapper(iconMarkerCenter, borderMarkerAroundCurrentLocation, circle);
        }
        return null;
    }


    /**
     * GoogleMap twin: the circle options and marker options are converted to Google types before
     * being added. The returned Google objects are wrapped so the same wrapper class can redraw
     * and remove them.
     */
    public static IsochronCircleMarkerWrapper drawCircleAroundCurrentPosition(GoogleMap map, LatLng coordinates, int color, int radiusInMeters, int strokeWidth, int iconResId, boolean drawFill) {
        if (map == null) {
            return null;
        }
        if (coordinates != null) {

            IsochronCircle circle = new IsochronCircle(coordinates, radiusInMeters, color, strokeWidth, drawFill);
            // draw actual circle
            com.google.android.gms.maps.model.Circle borderMarkerAroundCurrentLocation = map.addCircle(GoogleCircleOptionsKt.toGoogle(circle.getCircleOptions()));
            // draw center icon
            LatLng to = com.calberio.maps.SphericalUtil.computeOffset(coordinates, radiusInMeters, 0);

            com.google.android.gms.maps.model.Marker iconMarkerCenter = map.addMarker(GoogleMarkerOptionsKt.toGoogle(new MarkerOptions()
                    .position(to)
                    .icon(BitmapDescriptorFactory.fromResource(iconResId))));

            return new IsochronCircleMarkerWrapper(GoogleMarker.Companion.wrap(iconMarkerCenter), GoogleCircle.Companion.wrap(borderMarkerAroundCurrentLocation), circle);
        }
        return null;
    }

}
