/*
 * Shows one vehicle journey on a map as stop markers joined by a route line. onCreate reads the
 * stop point and line IDs from the arguments, while the destination and timetable list are set
 * through setters, so setTimetables must come before the map is ready. onMapReady calls loadStops,
 * which builds the marker overlay, fits the view to it and then calls draw. draw uses the
 * destination's encoded shape when it decodes to points, else the marker positions, and its colour
 * comes from the line, then the destination, then black.
 */
package com.is.android.views.schedules.journeytimetable;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import com.calberio.instantbase.model.Destination;
import com.calberio.instantbase.model.line.Line;
import com.calberio.instantbase.model.schedules.vehiclejourney.Timetable;
import com.calberio.log.Timber;
import com.calberio.maps.MapKit;
import com.calberio.maps.model.LatLng;
import com.calberio.maps.model.Marker;
import com.calberio.maps.model.PolylineOptions;
import com.is.android.Contents;
import com.is.android.ISApp;
import com.is.android.R;
import com.is.android.components.overlay.TimetableOverlay;
import com.is.android.sharedextensions.ConvertersKt;
import com.is.android.tools.MapTools;
import com.is.android.views.base.fragments.GenericMapFragment;

import java.util.List;

public class JourneyTimetableMapFragment extends GenericMapFragment<Timetable> implements GenericMapFragment.OnGenericMapActions {

    /**
     * Argument keys; KEY_OP_ID and KEY_VJ_ID are written by getBundle but not read back in this
     * class.
     */
    public static final String KEY_SP_ID = "key_sp_id";
    public static final String KEY_LINE_ID = "key_line_id";
    public static final String KEY_LINE_MODE = "key_line_mode";
    public static final String KEY_BUSINESS_DATE = "key_business_date";
    private static final String KEY_OP_ID = "key_op_id";
    private static final String KEY_VJ_ID = "key_vj_id";

    private String lineId;
    private String stoppointId;
    private TimetableOverlay timetableOverlay;
    /**
     * Stays null until setTimetables is called, and while it is null loadStops adds no overlay and
     * draws nothing.
     */
    private List<Timetable> lastTimetables;
    /**
     * Stays 0 when no middle stop matches stoppointId, or keeps the value from an earlier load,
     * and refreshOverlay receives it.
     */
    private int indexCurrentTimetable;
    private Destination destination;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        stoppointId = getArguments().getString(KEY_SP_ID);
        lineId = getArguments().getString(KEY_LINE_ID);
    }

    @Override
    public void onMapReady(MapKit mapKit) {
        super.onMapReady(mapKit);
        setOnActionsListener(this);

        // Nothing is drawn here unless setTimetables has already been called.
        loadStops();
    }

    /**
     * Returns a hex string without '#', which the two-argument drawRoutes prefixes before parsing.
     */
    public String getColor() {
        Line line = Contents.get().getLineManager().getLineById(lineId);
        if (line != null && !TextUtils.isEmpty(line.getColoururl())) {
            return line.getColoururl();
        } else if (destination != null && !TextUtils.isEmpty(destination.getColor())) {
            return destination.getColor();
        }
        return "000000";
    }

    public void loadStops() {
        // A fresh overlay replaces the old one on each call, even when no items end up being
        // added.
        timetableOverlay = new TimetableOverlay(getActivity());
        if (lastTimetables != null && getContext() != null) {
            Bitmap bitmap;
            int index = 0;
            // index counts only non-null rows, while the end-of-line test compares it with the
            // full list size including nulls.
            for (Timetable timetable : lastTimetables) {
                if (timetable == null) continue;
                String stoppointid = timetable.getStoppointid();
                // The first and last checks come before the stop point match, so a selected stop
                // at either end gets the start or end icon and does not update
                // indexCurrentTimetable.
                if (index == 0) {
                    bitmap = ConvertersKt.bitmapFromVectorDrawable(getContext(), com.calberio.design.R.drawable.ic_place_start_legacy);
                    timetableOverlay.addItem(timetable, bitmap);
                } else if (index == lastTimetables.size() - 1) {
                    bitmap = ConvertersKt.bitmapFromVectorDrawable(getContext(), com.calberio.design.R.drawable.ic_place_end_legacy);
                    timetableOverlay.addItem(timetable, bitmap);
                } else if (stoppointid != null && stoppointid.equals(stoppointId)) {
                    bitmap = ConvertersKt.bitmapFromVectorDrawable(getContext(), R.drawable.ic_marker_select);
                    timetableOverlay.addItem(timetable, bitmap);
                    indexCurrentTimetable = index;
                } else {
                    timetableOverlay.addItem(timetable);
                }
                index++;
            }
            addOverlayLayer("currentTimetable", timetableOverlay);
            // getResources throws IllegalStateException when the fragment is not attached; in that
            // case the method returns before draw, leaving the markers without a route.
            try {
                final int padding = getResources().getDimensionPixelSize(R.dimen.padding_level_journeytimetable);
                refreshOverlay(indexCurrentTimetable, padding, false);
            } catch (IllegalStateException ignore) {
                return;
            }

            draw();
        }
    }

    /**
     * An encoded shape that decodes to at least one point is drawn with the line manager's colour;
     * otherwise the marker positions are drawn with the hex colour from getColor.
     */
    private void draw() {
        if (destination != null && !TextUtils.isEmpty(destination.getShape())) {
            List<LatLng> shapePoint = MapTools.decode(destination.getShape());
            if (shapePoint != null && !shapePoint.isEmpty()) {
                drawRoutes(shapePoint);
            } else {
                drawRoutes(timetableOverlay.getAllDataPosition(), getColor());
            }
        } else {
            drawRoutes(timetableOverlay.getAllDataPosition(), getColor());
        }
    }

    /**
     * Adds a white polyline and then a coloured one of the same width over the same points.
     */
    private void drawRoutes(List<LatLng> routePositions, String color) {
        try {
            Line line = Contents.get().getLineManager().getLineById(lineId);
            if (line != null && line.isCircular()) {
                // For a circular line the first timetable's position is inserted at the front of
                // the list passed in.
                routePositions.add(0, lastTimetables.get(0).getPosition());
            }

            PolylineOptions outline = new PolylineOptions();
            outline.addAll(routePositions);
            outline.width(getResources().getDimensionPixelSize(R.dimen.width_polyline));
            outline.color(Color.WHITE);
            addPolyline(outline);

            PolylineOptions doted = new PolylineOptions();
            doted.addAll(routePositions);
            doted.width(getResources().getDimensionPixelSize(R.dimen.width_polyline));
            try {
                // For example "000000" becomes "#000000"; a string Color.parseColor cannot read
                // throws IllegalArgumentException and the line is drawn black.
                doted.color(Color.parseColor("#" + color));
            } catch (IllegalArgumentException iae) {
                doted.color(Color.BLACK);
            }
            addPolyline(doted);
        }
        catch (NullPointerException e)
        {
            // A NullPointerException anywhere in the block is logged and skips the remaining
            // steps, so the white outline may be added without the coloured line.
            Timber.w(e);
        }
    }

    @Override
    public void onCenterActionClick() {
        // Centring needs both overlay positions and a map view; without either the click does
        // nothing.
        if (timetableOverlay == null || timetableOverlay.getAllDataPosition() == null)
            return;

        if (getMapView() == null) {
            return;
        }

        int padding = ISApp.getAppContext().getResources().getDimensionPixelSize(R.dimen.padding_level_journeytimetable);
        MapTools.centerMap(timetableOverlay.getAllDataPosition(), getMapView(), padding);
    }

    /**
     * Marker tags have the form "vehicleJourney|stopareaid"; each matching marker shows its info
     * window and the camera moves to it at zoom 15.
     */
    public void select(Timetable timetableToSelect) {
        if (timetableOverlay != null && timetableOverlay.getMarkers() != null) {
            for (String tag : timetableOverlay.getMarkers().keySet()) {
                if (tag.equals(timetableToSelect.getVehicleJourney() + "|" + timetableToSelect.getStopareaid())) {
                    Marker marker = timetableOverlay.getMarkers().get(tag);
                    marker.showInfoWindow();
                    goToLatLngPosition(marker.getPosition(), 15);
                }
            }
        }
    }

    /**
     * The IDs go into the arguments bundle read by onCreate, while the destination is kept only in
     * a field through setDestination.
     */
    public static JourneyTimetableMapFragment newInstance(Destination destination, String stoppointId, String lineId, String lineMode, String operator, String businessDate, String vehicleJourneyId) {
        JourneyTimetableMapFragment journeyTimetableMapFragment = new JourneyTimetableMapFragment();
        Bundle bundle = getBundle(stoppointId, lineId, lineMode, operator, businessDate, vehicleJourneyId);
        journeyTimetableMapFragment.setArguments(bundle);
        journeyTimetableMapFragment.setDestination(destination);
        return journeyTimetableMapFragment;
    }

    private static Bundle getBundle(String stoppointId, String lineId, String lineMode, String operator, String businessDate, String vehicleJourneyId) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_LINE_ID, lineId);
        bundle.putString(KEY_SP_ID, stoppointId);
        bundle.putString(KEY_LINE_MODE, lineMode);
        bundle.putString(KEY_BUSINESS_DATE, businessDate);
        bundle.putString(KEY_OP_ID, operator);
        bundle.putString(KEY_VJ_ID, vehicleJourneyId);
        return bundle;
    }

    public void setDestination(Destination destination) {
        this.destination = destination;
    }

    public void setTimetables(List<Timetable> timetables) {
        this.lastTimetables = timetables;
    }

    /**
     * Unlike the two-argument overload, the coloured line takes its colour from the line manager
     * instead of parsing a hex string.
     */
    public void drawRoutes(List<LatLng> routePositions) {
        try {
            Line line = Contents.get().getLineManager().getLineById(lineId);
            if (line != null && line.isCircular()) {
                routePositions.add(0, lastTimetables.get(0).getPosition());
            }

            PolylineOptions outline = new PolylineOptions();
            outline.addAll(routePositions);
            outline.width(getResources().getDimensionPixelSize(R.dimen.width_polyline));
            outline.color(Color.WHITE);
            addPolyline(outline);

            PolylineOptions doted = new PolylineOptions();
            doted.addAll(routePositions);
            doted.width(getResources().getDimensionPixelSize(R.dimen.width_polyline));
            doted.color(Contents.get().getLineManager().getLineColorForLine(lineId));
            addPolyline(doted);
        }
        catch (NullPointerException e)
        {
            Timber.w(e);
        }
    }
}
