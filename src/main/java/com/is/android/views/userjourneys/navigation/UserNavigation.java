/*
 * Wraps the other participant of a ride-sharing request for the navigation screen: their role,
 * pickup and drop-off stops, last known position and the map markers that show them.
 * createFromRequest builds it from the local user's journey and the request, and later
 * updateRequest and setLocation refresh the request and position. drawMarkers and
 * updateLocationMarker put markers on a MapKit map and load the other user's picture onto them
 * asynchronously. The remove methods take markers off and null the fields, so a later draw starts
 * over. The status checks all read the status string of the current request.
 */
package com.is.android.views.userjourneys.navigation;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Handler;
import android.os.SystemClock;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import coil.request.ImageRequest;
import coil.transform.CircleCropTransformation;

import com.calberio.instantbase.model.ISPosition;
import com.calberio.instantbase.model.ridesharing.Request;
import com.calberio.instantbase.model.ridesharing.userjourney.UserJourney;
import com.calberio.instantbase.model.stop.Stop;
import com.calberio.instantbase.model.user.User;
import com.calberio.log.Timber;
import com.calberio.maps.MapKit;
import com.calberio.maps.Projection;
import com.calberio.maps.google.ext.LocationExtKt;
import com.calberio.maps.model.BitmapDescriptorFactory;
import com.calberio.maps.model.LatLng;
import com.calberio.maps.model.Marker;
import com.calberio.maps.model.MarkerOptions;
import com.is.android.R;
import com.is.android.components.view.transformations.CoilCircleBorderTransformation;
import com.is.android.components.view.transformations.CoilPOITransformation;
import com.is.android.tools.ImageTools;
import com.is.android.tools.Tools;
import com.is.android.tools.date.DateTools;

import unnamed.ComposeStringHelpers;

public class UserNavigation {
    /**
     * The request between the local user and this other user; updateRequest replaces it, and every
     * status check reads it.
     */
    private Request currentRequest;
    private Marker locationMarker;
    private Marker pickupMarker;
    private Marker dropOffMarker;
    /**
     * The other user's last known position. It is null until createLocation or setLocation fills
     * it, and setLocationMarker and updateLocationMarker do nothing while it is null.
     */
    private Location location;
    /**
     * The other user's role. createFromRequest sets it to the opposite of the local journey's
     * role, "PASSENGER" or "DRIVER".
     */
    private String rideSharingType;
    private Stop pickupLocation;
    private Stop dropOffLocation;
    private User user;
    private Context context;
    private String userJourneyId;
    /**
     * Set once drawMarkers has run; the remove methods leave it as it is.
     */
    private boolean draw;
    /**
     * Image targets wrapping the current pickup and drop-off markers; each drawMarkers call
     * replaces them.
     */
    private CoilMarker pickupCoil;
    private CoilMarker dropOffCoil;
    /**
     * Text built by DateTools.secondsFromNow from the position's update date when createLocation
     * runs; setLocation does not refresh it.
     */
    private String lastMajPosition;
    public static final float DISTANCE_TO_SHOW_BOTTOM_PANEL_METERS = 500;

    public UserNavigation(Context context) {
        this.context = context;
    }

    /**
     * When the local journey is "DRIVER", the other user is the passenger, so pickup and drop-off
     * are the request's endpoints, renamed with the pickup and leave strings. Otherwise the local
     * user's own journey endpoints are used and the other user is marked "DRIVER". The journey id
     * and user come from the request's other-user fields in both cases.
     */
    public static UserNavigation createFromRequest(Context context, UserJourney userJourney, Request request) {
        UserNavigation user = new UserNavigation(context);
        user.currentRequest = request;

        if (userJourney.getRidesharingtype().equals("DRIVER")) {
            user.pickupLocation = request.getFrom();
            user.pickupLocation.setName(context.getString(com.calberio.core.R.string.user_navigation_support));

            user.dropOffLocation = request.getTo();
            user.dropOffLocation.setName(context.getString(com.calberio.core.R.string.map_leave));

            user.rideSharingType = "PASSENGER";

        } else {
            user.pickupLocation = userJourney.getFrom();
            user.dropOffLocation = userJourney.getTo();

            user.rideSharingType = "DRIVER";
        }

        user.userJourneyId = request.getOtheruserjourneyid();
        user.user = request.getOtherUser();

        // Runs last because it only fills location while location is still null.
        createLocation(user, request.getOtheruserposition());

        return user;
    }


    /**
     * Sets location only once, while it is still null, and only from a position whose latitude and
     * longitude both differ from zero by more than about 1e-7. A position at latitude 0.0 and
     * longitude 2.35 is skipped, so location stays null. The bearing is unboxed, so the position
     * must carry one.
     */
    private static void createLocation(UserNavigation user, ISPosition providedLocation) {
        if (user.location == null && providedLocation != null &&
        Math.abs(providedLocation.getLatitude() - 0d) > 0.0000001f
         && Math.abs(providedLocation.getLongitude() - 0d) > 0.0000001f) {
            user.location = new Location("otherUserLocation");
            user.location.setLatitude(providedLocation.getLatitude());
            user.location.setLongitude(providedLocation.getLongitude());
            user.location.setBearing(providedLocation.getBearing().floatValue());
            user.lastMajPosition = DateTools.secondsFromNow(providedLocation.getDateupdate(), providedLocation);
        }
    }

    /**
     * Nulling the field lets updateLocationMarker add a fresh marker next time.
     */
    private void removeLocationMarker() {
        if (locationMarker != null) {
            locationMarker.remove();
            locationMarker = null;
        }
    }

    /**
     * Adds the marker with a placeholder icon first, then queues a load of the user's picture
     * sized to the POI dimension, with a border in the network primary color. The CoilMarker
     * target wraps the new marker. The user must be set, because the alias and image URL are read
     * from it.
     */
    private void setLocationMarker(MapKit mapKit) {
        if (location == null) return;

        locationMarker = mapKit.addMarker(new MarkerOptions()
                .position(new LatLng(location.getLatitude(), location.getLongitude()))
                .icon(BitmapDescriptorFactory.fromBitmap(ImageTools.bitmapFromDrawable(context)))
                .title(user.getAlias())
                .snippet(this.context.getString(com.calberio.core.R.string.mypos)));
        ImageRequest request = new ImageRequest.Builder(context)
                .data(user.getImageUrl())
                .size(Tools.dimen(R.dimen.navigation_user_poi_pickup_dropoff_size), Tools.dimen(R.dimen.navigation_user_poi_pickup_dropoff_size))
                .transformations(new CoilCircleBorderTransformation(context.getResources().getColor(com.calberio.design.R.color.networkPrimaryColor)))
                .target(new CoilMarker(locationMarker))
                .build();
        ComposeStringHelpers.enqueueImage(request , request);
    }

    /**
     * Needs a current request; inCarOrFinished and rideFinished are the checks that tolerate a
     * missing one.
     */
    public boolean bothPickedUp() {
        return getRequestStatus().equals("BOTH_PICKED_UP");
    }

    /**
     * Removes any previous pickup and drop-off markers before adding new ones, so repeated calls
     * do not stack markers. Each new marker starts with the plain POI drawable. Its CoilMarker
     * target then receives the user's picture, circle-cropped and combined with that same drawable
     * by CoilPOITransformation.
     */
    public void drawMarkers(Context context, MapKit mapKit) {
        if (pickupMarker != null) {
            pickupMarker.remove();
            pickupMarker = null;
        }

        if (pickupLocation != null) {
            pickupMarker = mapKit.addMarker(new MarkerOptions()
                    .position(pickupLocation.getLatLng())
                    .title(user.getAlias())
                    .snippet(context.getString(com.calberio.core.R.string.user_navigation_support))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.poi_pickup)));
            pickupCoil = new CoilMarker(pickupMarker);

            ImageRequest imageRequest = new ImageRequest.Builder(this.context)
                    .data(user.getImageUrl())
                    .transformations(
                            new CircleCropTransformation(),
                            new CoilPOITransformation(BitmapFactory.decodeResource(context.getResources(), R.drawable.poi_pickup))
                    )
                    .size(Tools.dimen(R.dimen.navigation_user_poi_pickup_dropoff_size), Tools.dimen(R.dimen.navigation_user_poi_pickup_dropoff_size))
                    .allowHardware(false)
                    .target(pickupCoil).build();
            ComposeStringHelpers.enqueueImage(imageRequest, imageRequest);
        }

        if (dropOffMarker != null) {
            dropOffMarker.remove();
            dropOffMarker = null;
        }

        if (dropOffLocation != null) {
            dropOffMarker = mapKit.addMarker(new MarkerOptions()
                    .position(dropOffLocation.getLatLng())
                    .title(user.getAlias())
                    .snippet(context.getString(com.calberio.core.R.string.map_leave))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.poi_dropoff)));

            dropOffCoil = new CoilMarker(dropOffMarker);

            ImageRequest imageRequest = new ImageRequest.Builder(this.context)
                    .data(user.getImageUrl())
                    .transformations(
                    new CircleCropTransformation(),
                    new CoilPOITransformation(BitmapFactory.decodeResource(context.getResources(), R.drawable.poi_dropoff))
                    )
                    .size(Tools.dimen(R.dimen.navigation_user_poi_pickup_dropoff_size), Tools.dimen(R.dimen.navigation_user_poi_pickup_dropoff_size))
                    .target(dropOffCoil).build();
            ComposeStringHelpers.enqueueImage(imageRequest, imageRequest);
            // Raises the drop-off marker to z-index 1 so it draws over markers with a lower
            // z-index, such as an overlapping pickup marker.
            dropOffCoil.getMarker().setZIndex(1.0f);
        }

        draw = true;
    }

    /**
     * Returns null when there is no drop-off stop; otherwise converts the stop's position to the
     * map LatLng model.
     */
    public LatLng getDropOffPosition() {
        if (dropOffLocation != null) {
            return LocationExtKt.toModel(dropOffLocation.getPosition());
        }
        return null;
    }

    public String getLastMajPosition() {
        return lastMajPosition;
    }

    /**
     * Builds a fresh LatLng from location; returns null before any position is known.
     */
    public LatLng getLastPosition() {
        if (location != null) {
            return new LatLng(location.getLatitude(), location.getLongitude());
        } else {
            return null;
        }
    }

    public Location getLocation() {
        return location;
    }

    public LatLng getPickUpPosition() {
        if (pickupLocation != null) {
            return LocationExtKt.toModel(pickupLocation.getPosition());
        }
        return null;
    }

    public Request getRequest() {
        return currentRequest;
    }

    public String getRequestId() {
        return currentRequest.getId();
    }

    public String getRequestStatus() {
        return currentRequest.getStatus();
    }

    public String getRideSharingType() {
        return rideSharingType;
    }

    public User getUser() {
        return user;
    }

    public String getUserJourneyId() {
        return userJourneyId;
    }

    /**
     * Matches by marker id rather than by instance, so any Marker object for the same map marker
     * counts. It returns false for null, and for markers whose fields a remove method has cleared.
     */
    public boolean hasMarker(Marker marker) {
        return marker != null
                &&
        ((pickupMarker != null && marker.getId().equals(pickupMarker.getId()))
                || (dropOffMarker != null && marker.getId().equals(dropOffMarker.getId()))
                || (locationMarker != null && marker.getId().equals(locationMarker.getId())));
    }

    /**
     * True while either party or both are picked up, or once the ride is completed. It returns
     * false when there is no request.
     */
    public boolean inCarOrFinished() {
        if (currentRequest == null) {
            return false;
        }

        String status = getRequestStatus();
        return status.equals("BOTH_PICKED_UP")
                || status.equals("PASSENGER_PICKED_UP")
                || status.equals("COMPLETED")
                || status.equals("DRIVER_PICKED_UP");
    }

    public boolean isDraw() {
        return draw;
    }

    public boolean isDriver() {
        return rideSharingType.equals("DRIVER");
    }

    /**
     * Like the other removal methods, the fields are cleared here, so hasMarker no longer matches
     * the removed markers and updateLocationMarker re-adds the location marker.
     */
    public void removeMarkers() {
        if (pickupMarker != null) {
            pickupMarker.remove();
            pickupMarker = null;
        }

        if (dropOffMarker != null) {
            dropOffMarker.remove();
            dropOffMarker = null;
        }

        if (locationMarker != null) {
            locationMarker.remove();
            locationMarker = null;
        }
    }

    /**
     * Leaves the drop-off marker on the map.
     */
    public void removePickUpAndLocationMarker() {
        if (pickupMarker != null) {
            pickupMarker.remove();
            pickupMarker = null;
        }

        if (locationMarker != null) {
            locationMarker.remove();
            locationMarker = null;
        }
    }

    /**
     * Checks for the "COMPLETED" status and returns false when there is no request.
     */
    public boolean rideFinished() {
        return currentRequest != null && currentRequest.getStatus().equals("COMPLETED");
    }

    /**
     * Does not rebuild lastMajPosition or move the marker; call updateLocationMarker to show the
     * new position.
     */
    public void setLocation(Location location) {
        this.location = location;
    }

    public void setRideSharingType(String rideSharingType) {
        this.rideSharingType = rideSharingType;
    }

    public void setUserJourneyId(String userJourneyId) {
        this.userJourneyId = userJourneyId;
    }

    /**
     * Chooses by marker state and status. With no marker and the pair not both picked up, it adds
     * one; once both are picked up, it removes it; otherwise it slides the existing marker to the
     * new location.
     */
    public void updateLocationMarker(MapKit mapKit) {
        if (location == null) return;

        if (locationMarker == null && !bothPickedUp()) { // Instant déplacement
            setLocationMarker(mapKit);
        } else if (bothPickedUp()) { // Suppression du marker
            removeLocationMarker();
        } else {
            if (locationMarker == null) {
                setLocationMarker(mapKit);   // on ne le remet pas si on est déjà pris en charge
            } else {
                // A Handler built without a Looper argument binds to the calling thread's Looper,
                // so this must run on a thread that has one, such as the main thread.
                final Handler handler = new Handler();
                final long start = SystemClock.uptimeMillis();
                final Projection proj = mapKit.getProjection();
                // The start point is the marker's position converted to screen coordinates and
                // back through the current projection.
                final LatLng startLatLng = proj.fromScreenLocation(proj.toScreenLocation(locationMarker.getPosition()));
                final Interpolator interpolator = new LinearInterpolator();
                final LatLng toPosition = new LatLng(location.getLatitude(), location.getLongitude());
                // Animation length in milliseconds; with a frame every 16 ms, the slide takes
                // about 32 frames.
                final long duration = 500;

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // For example, 250 ms after the start t is 0.5, and the marker sits
                        // halfway between startLatLng and toPosition in both latitude and
                        // longitude.
                        long elapsed = SystemClock.uptimeMillis() - start;
                        // t is clamped to 1, so a late frame ends exactly on toPosition and the
                        // loop stops.
                        float t = Math.min(1f, interpolator.getInterpolation((float)elapsed / duration));
                        double lng = t * toPosition.longitude + (1 - t) * startLatLng.longitude;
                        double lat = t * toPosition.latitude + (1 - t) * startLatLng.latitude;
                        // Another method may remove the marker mid-animation; later frames then
                        // skip it but keep posting until t reaches 1.
                        if (locationMarker != null) locationMarker.setPosition(new LatLng(lat, lng));
                        if (t < 1.0) { handler.postDelayed(this, 16); }
                    }
                });
            }
        }
    }

    /**
     * The user must be set, because the log line reads its alias.
     */
    public void updateRequest(Request request) {
        this.currentRequest = request;
        Timber.i("update request status " + request.getStatus() + " for user " + user.getAlias());
    }
}
