/*
 * Holds the navigation state for one ride share: the current user, the other participants and the
 * selected one, plus the map and list adapter that show them. setCurrentUser must run before
 * buildAdapter, invalidateCamera, invalidateMarkers or stopGuidance, because these use currentUser
 * without a null check. Location and request updates change the UserNavigation objects in place.
 * invalidateMarkersAndCamera then redraws the list, markers and camera from those objects.
 */
package com.is.android.views.userjourneys.navigation;

import android.content.Context;
import android.content.Intent;
import android.location.Location;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calberio.instantbase.model.ridesharing.Request;
import com.calberio.instantbase.model.ridesharing.userjourney.UserJourney;
import com.calberio.maps.CameraUpdateFactory;
import com.calberio.maps.MapKit;
import com.calberio.maps.google.ext.LocationExtKt;
import com.calberio.maps.model.LatLng;
import com.calberio.maps.model.LatLngBounds;
import com.is.android.R;
import com.is.android.infrastructure.services.TrackingService;
import com.is.android.tools.Tools;

import java.util.ArrayList;
import java.util.List;

public class UsersNavigation {

	private UserNavigationAdapter adapter;
	private UserNavigation currentUser;
	private List<UserNavigation> otherUsers;
	private LatLng nextLocation;
	/**
	 * Index into otherUsers of the participant the camera frames; removals and new lists keep it
	 * in range through clampIndexOtherUserPosition.
	 */
	private int indexOtherUserPosition;
	private MapKit mapView;
	private Context context;
	private LatLng nextUser;

	public UsersNavigation(Context context) {
		this.context = context;
	}

	private int paddingCenterNavigation() {
		return Tools.dimen(R.dimen.padding_navigation);
	}

	/**
	 * currentUser and otherUsers must already be set; the adapter renders the rows using the
	 * current user's ride-sharing type.
	 */
	public void buildAdapter(RecyclerView usersRecyclerView) {
		adapter = new UserNavigationAdapter(currentUser.getRideSharingType());
		usersRecyclerView.setAdapter(adapter);
		usersRecyclerView.setLayoutManager(new LinearLayoutManager(context));
		adapter.update(otherUsers);
	}

	/**
	 * The caller must pass an index within otherUsers, because this value is used without
	 * clamping.
	 */
	public void centerWithCurrentUser(int indexOtherUserPosition) {
		this.indexOtherUserPosition = indexOtherUserPosition;
		invalidateCamera();
	}

	public List<UserNavigation> getOtherUsers() {
		return otherUsers;
	}

	/**
	 * Frames up to three points: the current user's position, the next stop, and the selected
	 * participant's position. Two or more points are fitted with padding, exactly one is centred
	 * at zoom 16, and with none the camera stays put. With no other users, the camera centres on
	 * the current user at zoom 15.
	 */
	public void invalidateCamera() {

		if (otherUsers != null && !otherUsers.isEmpty()) {

			UserNavigation otherUserDisplayed = otherUsers.get(indexOtherUserPosition);

			if (mapView != null) {

				LatLng currentUserLocation = currentUser.getLastPosition();
				LatLng locationUserDisplayed = null;
				LatLng nextLocation = null;

				// A driver heads for drop-off once the participant is in the car or finished.
				// Otherwise the driver heads for pickup and also frames the participant when their
				// location is known.
				if (currentUser.isDriver()) {
					if (otherUserDisplayed.inCarOrFinished()) {
						nextLocation = otherUserDisplayed.getDropOffPosition();
					} else {
						nextLocation = otherUserDisplayed.getPickUpPosition();
						if (otherUserDisplayed.getLocation() != null) {
							locationUserDisplayed = otherUserDisplayed.getLastPosition();
						}
					}
				} else {
					// A passenger sees pickup and the participant's position before boarding, and
					// pickup and drop-off after.
					if (!otherUserDisplayed.inCarOrFinished()) {
						nextLocation = otherUserDisplayed.getPickUpPosition();
						locationUserDisplayed = otherUserDisplayed.getLastPosition();
					} else {
						locationUserDisplayed = otherUserDisplayed.getPickUpPosition();
						nextLocation = otherUserDisplayed.getDropOffPosition();
					}
				}

				LatLngBounds.Builder builder = new LatLngBounds.Builder();

				int positionCounter = 0;

				if (currentUserLocation != null) {
					builder.include(currentUserLocation);
					positionCounter++;
				}

				if (nextLocation != null) {
					builder.include(nextLocation);
					positionCounter++;
				}

				if (locationUserDisplayed != null) {
					builder.include(locationUserDisplayed);
					positionCounter++;
				}

				// Example: current position and next stop known, participant position null, so the
				// counter is 2 and the bounds are fitted.
				if (positionCounter > 1) {
					mapView.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), paddingCenterNavigation()));
				} else if (positionCounter == 1) {
					mapView.animateCamera(CameraUpdateFactory.newLatLngZoom(builder.build().getCenter(), 16));
				}
			}
		} else {

			LatLng current = currentUser.getLastPosition();

			if (current != null && mapView != null) {
				mapView.animateCamera(CameraUpdateFactory.newLatLngZoom(current, 15));
			}
		}
	}

	/**
	 * Runs only for a driver: draws markers for participants not yet drawn, and removes pickup and
	 * location markers from drawn participants once both sides are picked up.
	 */
	public void invalidateMarkers() {
		if (currentUser.isDriver() && otherUsers != null) {
			for (UserNavigation user : otherUsers) {
				if (!user.isDraw()) {
					user.drawMarkers(context, mapView);
				} else if (user.bothPickedUp()) {
					user.removePickUpAndLocationMarker();
				}
			}
		}
	}

	public void invalidateMarkersAndCamera() {

		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		invalidateMarkers();
		updateLocationMarker();
		invalidateCamera();
	}

	/**
	 * Matches the first participant whose journey id equals either id. Its markers are removed
	 * before it leaves the list, and then the selected index is clamped.
	 */
	public void removeUserNavigation(String fromUserJourneyId, String toUserJourneyId) {

		UserNavigation userNavigationRemoved = null;

		for (UserNavigation userNavigation : otherUsers) {
			if (userNavigation.getUserJourneyId().equals(fromUserJourneyId) || userNavigation.getUserJourneyId().equals(toUserJourneyId)) {
				userNavigationRemoved = userNavigation;
				break;
			}
		}

		if (userNavigationRemoved != null) {
			userNavigationRemoved.removeMarkers();
			otherUsers.remove(userNavigationRemoved);
			clampIndexOtherUserPosition();
		}
	}

	/**
	 * Keeps the selected other user within a list that may have shrunk: the last one, or 0 when empty.
	 */
	private void clampIndexOtherUserPosition() {
		if (indexOtherUserPosition >= otherUsers.size()) {
			indexOtherUserPosition = Math.max(0, otherUsers.size() - 1);
		}
	}

	/**
	 * True only when every participant's status is COMPLETED, and also true for an empty list.
	 */
	public boolean rideFinished() {
		boolean rideFinished = true;

		for (UserNavigation userNavigation : otherUsers) {
			if(!userNavigation.getRequestStatus().equals("COMPLETED"))
			{
				rideFinished = false;
				break;
			}
		}

		return rideFinished;
	}

	public void setCurrentUser(UserNavigation currentUser) {
		this.currentUser = currentUser;
	}

	public void setMapView(MapKit mapView) {
		this.mapView = mapView;
	}

	/**
	 * Stores the caller's list itself, so removeUserNavigation also removes from that list. The
	 * index is clamped because the new list may be shorter.
	 */
	public void setOtherUsers(UserJourney journey, ArrayList<UserNavigation> otherUsers) {
		this.otherUsers = otherUsers;
		clampIndexOtherUserPosition();
		nextLocation = LocationExtKt.toModel(journey.getTo().getPosition());
	}

	public int sizeOtherUsers() {
		return otherUsers != null ? otherUsers.size() : 0;
	}

	/**
	 * When no location is known, an empty Location is stored first so that updateRide receives a
	 * non-null one.
	 */
	public void stopGuidance() {
		if(currentUser.getLocation() == null){
			currentUser.setLocation(new Location("FAKE"));
		}
		TrackingService.Companion.updateRide(currentUser.getLocation(), "2", currentUser.getUserJourneyId());
	}

	/**
	 * Ignored until setCurrentUser has run.
	 */
	public void updateCurrentLocation(Location location) {
		if (currentUser != null) {
			currentUser.setLocation(location);
			invalidateCamera();
		}
	}

	public void updateLocationMarker() {
		if (otherUsers != null) {
			for (UserNavigation userNavigation : otherUsers) {
				if (!userNavigation.rideFinished()) {
					userNavigation.updateLocationMarker(mapView);
				}
			}
		}
	}

	/**
	 * Updates every participant with a matching journey id. A missing extra makes the parse throw
	 * NullPointerException, and a non-numeric one throws NumberFormatException.
	 */
	public void updateOtherUserLocation(Intent intent, String userJourneyId) {
		if (otherUsers != null) {
			for (UserNavigation user : otherUsers) {
				if (user.getUserJourneyId().equals(userJourneyId)) {
					Location location = new Location("otherUserLocation");
					location.setLatitude(Double.parseDouble(intent.getStringExtra("userlat")));
					location.setLongitude(Double.parseDouble(intent.getStringExtra("userlon")));
					location.setBearing(Float.parseFloat(intent.getStringExtra("userbearing")));
					user.setLocation(location);
				}
			}
		}
	}

	/**
	 * Matches requests to participants by request id and updates them in place; a request with no
	 * matching participant is ignored.
	 */
	public void updateRequests(List<Request> requests) {

		nextUser = null;

		if (requests != null) {
			for (Request request : requests) {
				if (otherUsers != null) {
					for (UserNavigation userNavigation : otherUsers) {
						if (userNavigation.getRequestId().equals(request.getId())) {
							userNavigation.updateRequest(request);
						}
					}
				}
			}
		}
	}
}
