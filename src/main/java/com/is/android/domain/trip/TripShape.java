/*
 * Turns a trip's ordered steps into map geometry: markers for departure, arrival, stops and
 * stations, point lists grouped by mode, and one list that gathers every drawn point. buildShape
 * drives the private helpers step by step, and shapeLoaded stops a second build from adding to
 * lists that are already filled. reset empties the same collections for reuse. The class is
 * Parcelable: writeToParcel and the Parcel constructor move all the collections plus the endpoint
 * flag in a fixed order, and the loaded state is rebuilt from the markers.
 */
package com.is.android.domain.trip;

import android.content.Context;
import android.graphics.drawable.LayerDrawable;
import android.os.Parcel;
import android.os.Parcelable;

import com.calberio.core.data.transport.ModesKt;
import com.calberio.design.R;
import com.calberio.instantbase.model.stop.Stop;
import com.calberio.instantbase.model.trip.results.step.BikeStep;
import com.calberio.instantbase.model.trip.results.step.Step;
import com.calberio.log.Timber;
import com.calberio.maps.google.ext.LocationExtKt;
import com.calberio.maps.model.BitmapDescriptorFactory;
import com.calberio.maps.model.MarkerOptions;
import com.is.android.components.view.ParcelableArrayListLatLng;
import com.is.android.domain.trip.results.step.AirGateStep;
import com.is.android.domain.trip.results.step.PTStep;
import com.is.android.sharedextensions.ConvertersKt;
import com.is.android.tools.MapTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TripShape implements Parcelable {
    /**
     * Rebuilds instances through the Parcel constructor, which reads the fields back in the order
     * writeToParcel wrote them.
     */
    public static final Parcelable.Creator<TripShape> CREATOR
            = new Parcelable.Creator<TripShape>() {
        public TripShape createFromParcel(Parcel in) {
            return new TripShape(in);
        }

        public TripShape[] newArray(int size) {
            return new TripShape[size];
        }
    };
    /**
     * When false, buildPointsForDraw leaves out each step's own from and to positions and keeps
     * only the polyline points or the stop points.
     */
    private final boolean withFromAndToPoints;
    /**
     * Holds markers, not line points: the departure and arrival pins first, then stop, bike and
     * park markers in the order buildShape adds them.
     */
    private ArrayList<MarkerOptions> pathFullPoints;
    /**
     * Holds one point list per line id. A later transit step on the same line replaces the earlier
     * one's points, because put overwrites.
     */
    private HashMap<String, ParcelableArrayListLatLng> pathsPointsTC;
    private ArrayList<ParcelableArrayListLatLng> pathsPointsWalk;
    private ArrayList<ParcelableArrayListLatLng> pathsPointsBike;
    private ArrayList<ParcelableArrayListLatLng> pathsPointsCar;
    private ArrayList<ParcelableArrayListLatLng> pathsPointsFlight;
    /**
     * Gathers the points of every drawn step, plus the positions of the departure, arrival and
     * transit stops.
     */
    private ParcelableArrayListLatLng fullPoints;
    /**
     * Set to true after a build, or when a parcel restores any markers. buildShape returns early
     * while it is true.
     */
    private boolean shapeLoaded;

    // Use withoutFromAndToPoints() instead to remove the start of departure and arrival end point of shape
    public TripShape() {
        this(true);
    }

    private TripShape(boolean withFromAndToPoints) {
        pathFullPoints = new ArrayList<>();
        pathsPointsTC = new HashMap<>();
        pathsPointsWalk = new ArrayList<>();
        pathsPointsBike = new ArrayList<>();
        pathsPointsCar = new ArrayList<>();
        pathsPointsFlight = new ArrayList<>();
        fullPoints = new ParcelableArrayListLatLng();
        shapeLoaded = false;
        this.withFromAndToPoints = withFromAndToPoints;
    }

    /**
     * Adds the trip's start and end pins. When the last step is an air gate, the end pin sits at
     * its source airport, yet the fullPoints entry still comes from getTo.
     */
    private void addDepartureArrivalPoint(Context context, Stop stop, Step lastStep) {
        pathFullPoints.add(MapTools.getMarkerItemFromStop(context, stop, R.drawable.ic_place_start_legacy));
        if (lastStep instanceof AirGateStep) {
            pathFullPoints.add(MapTools.getMarkerItemFromStop(context, ((AirGateStep) lastStep).getPathSrc().getAirport(), R.drawable.ic_place_end_legacy));
        } else {
            pathFullPoints.add(MapTools.getMarkerItemFromStop(context, lastStep.getTo(), R.drawable.ic_place_end_legacy));
        }
        if (stop != null) {
            fullPoints.add(LocationExtKt.toModel(stop.getPosition()));
        }
        if (lastStep.getTo() != null) {
            fullPoints.add(LocationExtKt.toModel(lastStep.getTo().getPosition()));
        }
    }


    private void addDeparturePoint(Context context, Stop stop, int indexStep) {
        // The first step's start is already marked by the departure marker, so only the following
        // steps get an extra start marker here.
        if (indexStep != 0) {
            pathFullPoints.add(MapTools.getMarkerItemFromStop(context, stop, R.drawable.ic_place_start_legacy));
            fullPoints.add(LocationExtKt.toModel(stop.getPosition()));
        }
    }

    /**
     * Returns points in this order: the optional from position, then the decoded polyline strings
     * in array order (or, for a transit step with no polyline, its stop positions), then the
     * optional to position. Example: two encoded strings of 3 and 4 points, with both ends
     * included, give 9 points.
     */
    private ParcelableArrayListLatLng buildPointsForDraw(Step step, String[] polyline) {
        ParcelableArrayListLatLng points = new ParcelableArrayListLatLng();


        if (step.getFrom() != null && withFromAndToPoints) {
            points.add(LocationExtKt.toModel(step.getFrom().getPosition()));
        }

        // An empty polyline array counts as missing, so transit steps fall back to their stop
        // positions.
        if (polyline != null && polyline.length > 0) {
            for (String encodedPoints : polyline) {
                points.addAll(MapTools.decode(encodedPoints));
            }
        } else if (step instanceof PTStep) {
            PTStep ptStep = (PTStep) step;
            for (Stop stop : ptStep.getSteps()) {
                points.add(LocationExtKt.toModel(stop.getPosition()));
            }
        }

        if (step.getTo() != null && withFromAndToPoints) {
            points.add(LocationExtKt.toModel(step.getTo().getPosition()));
        }
        return points;
    }

    /**
     * Factory for shapes that leave out step end positions; the flag is final, so it cannot change
     * after construction.
     */
    public static TripShape withoutFromAndToPoints() {
        return new TripShape(false);
    }

    /**
     * Overwrites any list already stored for this line id.
     */
    public void addPathPointTC(String lineId, ParcelableArrayListLatLng points) {
        pathsPointsTC.put(lineId, points);
    }

    public void buildShape(Context context, List<Step> steps) {
        // Null or empty input logs a warning and leaves both the shape and its loaded flag
        // unchanged.
        if (steps == null || steps.isEmpty()) {
            Timber.w(new Exception("steps null"));
            return;
        }

        if (shapeLoaded) {
            // shape already loaded from journey
            return;
        }

        // The last step supplies the arrival pin and steps.get(0) supplies the departure pin.
        final Step lastStep = steps.get(steps.size() - 1);

        int indexStep = 0;

        addDepartureArrivalPoint(context, steps.get(0).getFrom(), lastStep);

        for (Step step : steps) {
            // Fetched for every step, though only the transit, bike sharing and park cases use it
            // for marker icons.
            LayerDrawable drawable = ModesKt.getDrawableMap(step.getMode(), context);
            switch (step.getMode()) {
                case BUS:
                case RAPIDTRANSIT:
                case METRO:
                case FERRY:
                case FUNICULAR:
                case RAILSHUTTLE:
                case TRAIN:
                case TRAM:
                case COACH:
                    // Transit steps add their points to fullPoints, and to the line-keyed map when
                    // the step is a PTStep. A step in these modes that is not a PTStep is drawn
                    // only into fullPoints.
                    addDeparturePoint(context, step.getFrom(), indexStep);

                    ParcelableArrayListLatLng points = buildPointsForDraw(step, step.getRouteProjection());
                    fullPoints.addAll(points);

                    if (step instanceof PTStep) {
                        PTStep ptStep = (PTStep) step;
                        for (Stop stop : ptStep.getSteps()) {
                            // Each intermediate stop gets a marker with the mode icon. Its
                            // position is also added to fullPoints again, even though the points
                            // list may already hold it when no polyline was given.
                            pathFullPoints.add(MapTools.getMarkerItemFromStop(stop, BitmapDescriptorFactory.fromBitmap(ConvertersKt.toBitmap(drawable))));
                            fullPoints.add(LocationExtKt.toModel(stop.getPosition()));
                        }
                        pathsPointsTC.put(ptStep.getLine().getId(), points);
                    }
                    break;

                case WALK:

                    addDeparturePoint(context, step.getFrom(), indexStep);

                    points = buildPointsForDraw(step, step.getRouteProjection());

                    pathsPointsWalk.add(points);
                    fullPoints.addAll(points);


                    break;


                // Bike sharing gets no departure marker. The cast requires every BIKESHARING step
                // to be a BikeStep, and the pickup and drop-off infos each add a marker only when
                // present.
                case BIKESHARING:
                    points = buildPointsForDraw(step, step.getRouteProjection());
                    pathsPointsBike.add(points);
                    fullPoints.addAll(points);
                    BikeStep bikeStep = (BikeStep) step;
                    if (bikeStep.getBikeInfoStart() != null) {
                        pathFullPoints.add(MapTools.getMarkerItemFromBikeInfo(context, bikeStep.getBikeInfoStart(), BitmapDescriptorFactory.fromBitmap(ConvertersKt.toBitmap(drawable))));
                    }
                    if (bikeStep.getBikeInfoEnd() != null) {
                        pathFullPoints.add(MapTools.getMarkerItemFromBikeInfo(context, bikeStep.getBikeInfoEnd(), BitmapDescriptorFactory.fromBitmap(ConvertersKt.toBitmap(drawable))));
                    }
                    break;


                case PARKANDRIDE:
                case AIRPARK:
                case PARK:
                    // Park modes only place a marker at the step origin; no line is drawn and
                    // fullPoints is not extended.
                    pathFullPoints.add(MapTools.getMarkerItemFromPark(context, step.getFrom(), BitmapDescriptorFactory.fromBitmap(ConvertersKt.toBitmap(drawable))));
                    break;

                case BIKE:
                    points = buildPointsForDraw(step, step.getRouteProjection());
                    pathsPointsBike.add(points);
                    fullPoints.addAll(points);
                    break;

                case CAR:
                case RIDESHARING:
                case RIDESHARINGAD:

                    // Ride sharing steps are drawn into the car list.
                    points = buildPointsForDraw(step, step.getRouteProjection());
                    fullPoints.addAll(points);
                    pathsPointsCar.add(points);
                    break;


                case GATE:

                    // Gate steps are collected as flight paths.
                    points = buildPointsForDraw(step, step.getRouteProjection());
                    fullPoints.addAll(points);
                    pathsPointsFlight.add(points);
                    break;

            }
            // Counts every step, including those whose mode matched no case, so addDeparturePoint
            // sees each step's real position in the list.
            indexStep++;
        }

        // Only buildShape and the Parcel constructor set shapeLoaded, so after a successful build
        // later calls return early.
        shapeLoaded = true;

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * These getters return the internal collections themselves, so callers see later builds and
     * resets.
     */
    public ParcelableArrayListLatLng getFullPoints() {
        return fullPoints;
    }

    public List<MarkerOptions> getPathFullPoints() {
        return pathFullPoints;
    }

    public ArrayList<ParcelableArrayListLatLng> getPathPointsCar() {
        return pathsPointsCar;
    }

    public List<ParcelableArrayListLatLng> getPathsPointsBike() {
        return pathsPointsBike;
    }

    public List<ParcelableArrayListLatLng> getPathsPointsFlight() {
        return pathsPointsFlight;
    }

    public Map<String, ParcelableArrayListLatLng> getPathsPointsTC() {
        return pathsPointsTC;
    }

    public List<ParcelableArrayListLatLng> getPathsPointsWalk() {
        return pathsPointsWalk;
    }

    /**
     * Clears and reuses the lists so references handed out by getters stay valid and become empty.
     */
    public void reset() {

        if (pathFullPoints != null) {
            pathFullPoints.clear();
        } else {
            pathFullPoints = new ArrayList<>();
        }
        if (pathsPointsBike != null) {
            pathsPointsBike.clear();
        } else {
            pathsPointsBike = new ArrayList<>();
        }
        if (pathsPointsTC != null) {
            pathsPointsTC.clear();
        } else {
            pathsPointsTC = new HashMap<>();
        }
        if (pathsPointsWalk != null) {
            pathsPointsWalk.clear();
        } else {
            pathsPointsWalk = new ArrayList<>();
        }
        if (pathsPointsCar != null) {
            pathsPointsCar.clear();
        } else {
            pathsPointsCar = new ArrayList<>();
        }
        if (pathsPointsFlight != null) {
            pathsPointsFlight.clear();
        } else {
            pathsPointsFlight = new ArrayList<>();
        }
        if (fullPoints != null) {
            fullPoints.clear();
        } else {
            fullPoints = new ParcelableArrayListLatLng();
        }

        // Clearing the flag lets the next buildShape run again.
        shapeLoaded = false;
    }

    /**
     * Returns true after a local build as well as after a parcel restore that carried markers.
     */
    public boolean shapeLoadedFromJourney() {
        return shapeLoaded;
    }

    /**
     * Field order here must match the Parcel constructor exactly; shapeLoaded is not written, it is
     * derived from the restored markers.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(pathFullPoints);
        dest.writeList(pathsPointsFlight);
        dest.writeList(pathsPointsWalk);
        dest.writeList(pathsPointsCar);
        dest.writeList(pathsPointsBike);
        // The map of line ids is written between the bike list and fullPoints, and it must be read
        // back at that same point.
        dest.writeMap(pathsPointsTC);
        dest.writeList(fullPoints);
        dest.writeByte((byte) (withFromAndToPoints ? 1 : 0));
    }

    public TripShape(Parcel in) {
        pathFullPoints = new ArrayList<>();
        in.readList(pathFullPoints, MarkerOptions.class.getClassLoader());
        pathsPointsFlight = new ArrayList<>();
        in.readList(pathsPointsFlight, ParcelableArrayListLatLng.class.getClassLoader());
        pathsPointsWalk = new ArrayList<>();
        in.readList(pathsPointsWalk, ParcelableArrayListLatLng.class.getClassLoader());
        pathsPointsCar = new ArrayList<>();
        in.readList(pathsPointsCar, ParcelableArrayListLatLng.class.getClassLoader());
        pathsPointsBike = new ArrayList<>();
        in.readList(pathsPointsBike, ParcelableArrayListLatLng.class.getClassLoader());
        pathsPointsTC = new HashMap<>();
        in.readMap(pathsPointsTC, ParcelableArrayListLatLng.class.getClassLoader());
        fullPoints = new ParcelableArrayListLatLng();
        in.readList(fullPoints, ParcelableArrayListLatLng.class.getClassLoader());
        withFromAndToPoints = in.readByte() != 0;
        // A parcel with no markers comes back as not loaded, so buildShape will run on it; with
        // markers present, buildShape does nothing.
        shapeLoaded = !pathFullPoints.isEmpty();
    }
}
