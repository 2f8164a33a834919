/*
 * Draws a journey's route on a map from its steps and keeps the drawn polylines and markers so
 * they can be removed and redrawn. setSteps supplies the steps. update then removes what the
 * previous draw added, resets the TripShape, rebuilds it from the steps, and draws walk, bike,
 * public transport, car and flight polylines plus markers. updateMapCamera fits the camera to
 * every point of the drawn polylines, so it only moves the camera after a draw has added some.
 */
package com.is.android.views.userjourneys.navigation;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.calberio.instantbase.model.ridesharing.userjourney.step.JourneyStep;
import com.calberio.instantbase.model.stop.Stop;
import com.calberio.maps.MapKit;
import com.calberio.maps.model.LatLng;
import com.calberio.maps.model.Marker;
import com.calberio.maps.model.Polyline;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.domain.trip.TripShape;
import com.is.android.domain.trip.results.JourneyStepFactory;
import com.is.android.tools.MapTools;
import com.is.android.tools.PolylineTools;

import java.util.ArrayList;
import java.util.List;

public class JourneyNavigation {

    private Context context;
    private TripShape tripShape;
    private ArrayList<Polyline> lastPolylines;
    private ArrayList<Marker> lastMarkers;

    private List<JourneyStep> steps;
    private Stop from, to;

    public JourneyNavigation(Context context) {
        this.context = context;
        // The shape is built without from and to points.
        this.tripShape = TripShape.withoutFromAndToPoints();
        lastPolylines = new ArrayList<>();
        lastMarkers = new ArrayList<>();
    }

    /**
     * With no steps the shape stays as reset, and the following draw adds nothing.
     */
    private void buildShape() {
        if (steps == null) {
            return;
        }

        tripShape.buildShape(context,  JourneyStepFactory.buildStep(steps, Contents.get().getLineManager()));
    }

    public void draw(MapKit ggmap) {
        // Draws only when steps exist, the shape reports it is loaded and a context is present.
        // Items are appended, so only update removes what earlier draws added.
        if(steps != null && tripShape.shapeLoadedFromJourney() && context!=null)
        {
            lastPolylines.addAll(PolylineTools.INSTANCE.drawWalkPolyline(ggmap, tripShape.getPathsPointsWalk(), context));
            lastPolylines.addAll(PolylineTools.INSTANCE.drawBikePolyline(ggmap, tripShape.getPathsPointsBike(), context));
            lastPolylines.addAll(PolylineTools.INSTANCE.drawPTPolyline(ggmap, tripShape.getPathsPointsTC(), context));
            lastPolylines.addAll(PolylineTools.INSTANCE.drawCarPolyline(ggmap, tripShape.getPathPointsCar(), context));
            lastPolylines.addAll(PolylineTools.INSTANCE.drawFlightPolyline(ggmap, tripShape.getPathsPointsFlight(), context));

            // The markers drawn here go to lastMarkers, so update() removes them with the
            // polylines.
            lastMarkers.addAll(PolylineTools.INSTANCE.drawMarkerOptions(ggmap,  tripShape.getPathFullPoints()));
        }

    }

    public void setFrom(Stop from) {
        this.from = from;
    }

    public void setSteps(List<JourneyStep> steps) {
        this.steps = steps;
    }

    public void setTo(Stop to) {
        this.to = to;
    }

    /**
     * Removing the old items first keeps each route on the map once; call this after setSteps so
     * the rebuilt shape uses the current steps.
     */
    public void update(MapKit ggmap) {
        for (Polyline polyline : lastPolylines)
            polyline.remove();
        lastPolylines.clear();

        for (Marker marker : lastMarkers)
            marker.remove();
        lastMarkers.clear();

        tripShape.reset();
        buildShape();
        draw(ggmap);
    }

        /**
         * Markers are not counted, and with no drawn polylines the camera stays where it is; the
         * padding comes from a dimension resource.
         */
        public void updateMapCamera(GoogleMap gMap) {
            if (this.lastPolylines != null) {
                ArrayList<LatLng> pointsList = new ArrayList<>();
                for (Polyline polyline : this.lastPolylines) {
                    pointsList.addAll(polyline.getPoints());
                }

                if (gMap != null && !pointsList.isEmpty()) {
                    MapTools.centerMap(pointsList, gMap, true, context.getResources().getDimensionPixelSize(R.dimen.padding_level_roadmap));
                }
            }
        }


    /**
     * MapKit variant of the same fitting, with the same points and padding.
     */
    public void updateMapCamera(MapKit ggmap) {
        if (this.lastPolylines != null) {
            ArrayList<LatLng> pointsList = new ArrayList<>();
            for (Polyline polyline : this.lastPolylines) {
                pointsList.addAll(polyline.getPoints());
            }

            if (ggmap != null && !pointsList.isEmpty()) {
                MapTools.centerMap(pointsList, ggmap, true, context.getResources().getDimensionPixelSize(R.dimen.padding_level_roadmap));
            }
        }
    }
}
