/*
 * Shows a ridesharing user journey on a map inside a dialog fragment. onAttach computes bounds
 * from the journey's start and end, embeds a GenericMapFragment, and attaches a
 * RequestMapCreatedListener. Once the map exists, handleMapCreated registers a DeepLinkMapCallback
 * for map load. The static drawJourneyRoutes entry moves the camera, draws one polyline set per
 * travel mode, and for driver journeys adds passenger pickup and drop-off markers whose avatar
 * icons Coil loads asynchronously.
 */
package com.is.android.views.userjourneys.waitingroom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.DialogFragment;

import app.links.DeepLinkMapCallback;

import coil.Coil;
import coil.request.ImageRequest;
import coil.transform.CircleCropTransformation;

import com.calberio.instantbase.model.Place;
import com.calberio.instantbase.model.ridesharing.Request;
import com.calberio.instantbase.model.ridesharing.userjourney.UserJourney;
import com.calberio.instantbase.model.user.User;
import com.calberio.maps.CameraUpdateFactory;
import com.calberio.maps.MapKit;
import com.calberio.maps.google.ext.LocationExtKt;
import com.calberio.maps.model.BitmapDescriptorFactory;
import com.calberio.maps.model.LatLng;
import com.calberio.maps.model.LatLngBounds;
import com.calberio.maps.model.Marker;
import com.calberio.maps.model.MarkerOptions;
import com.calberio.maps.model.PolylineOptions;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.components.view.transformations.CoilPOITransformation;
import com.is.android.domain.trip.TripShape;
import com.is.android.domain.trip.results.JourneyStepFactory;
import com.is.android.tools.MapTools;
import com.is.android.tools.PolylineTools;
import com.is.android.tools.Tools;
import com.is.android.views.base.fragments.GenericMapFragment;
import com.is.android.views.disruptions.states.adapterdelegates.ClickDispatchListener;
import com.is.android.views.userjourneys.navigation.CoilMarker;

import java.util.ArrayList;
import java.util.List;

public class RequestMapDialog extends DialogFragment {
    /**
     * Stays null after the no-argument constructor, and onAttach then adds no map at all.
     */
    private UserJourney userJourney;
    /**
     * Collects each CoilMarker handed to Coil as an image target. Entries are only ever added, two
     * per shown request.
     */
    private List<CoilMarker> coilMarkers;


    /**
     * Android recreates fragments through the no-argument constructor, so a journey passed here is
     * not kept across recreation. The lint check for this is silenced.
     */
    @SuppressLint("ValidFragment")
    public RequestMapDialog(UserJourney userJourney) {
        this.coilMarkers = new ArrayList<>();
        this.userJourney = userJourney;
    }

    public RequestMapDialog() {
        this.coilMarkers = new ArrayList<>();
    }

    // Entry points used by the listener classes attached to this dialog
    public static void onCloseClicked(RequestMapDialog dialog, View view) {
        dialog.dismissDialog(view);
    }

    public static void drawJourneyRoutes(Context context, MapKit kit, LatLngBounds bounds, RequestMapDialog dialog) {
        dialog.drawJourneyRoutes(kit, bounds, context);
    }

    public static void handleMapCreated(Context context, MapKit kit, LatLngBounds bounds, RequestMapDialog dialog) {
        dialog.setupMapCallback(bounds, context, kit);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (userJourney != null) {
            Place from = userJourney.getFrom();
            Place to = userJourney.getTo();

            // The bounds cover just the two endpoints. If from and to are the same point, the
            // bounds collapse to that single point.
            LatLngBounds bounds = new LatLngBounds.Builder()
                    .include(LocationExtKt.toModel(from.getPosition()))
                    .include(LocationExtKt.toModel(to.getPosition()))
                    .build();

            // The listener carries these same bounds, which later reach the map-loaded callback.
            GenericMapFragment mapFragment = GenericMapFragment.newInstance(
                    new RequestMapCreatedListener(this, bounds, context),
                    false,
                    true);
            // The action button recentres on every position of the journey, not only the two
            // endpoints, padded by the roadmap padding dimension.
            mapFragment.setOnActionsListener(() -> MapTools.centerMap(userJourney.getJourneyPositions(),
                    mapFragment.getMapView(),
                    true,
                    getResources().getDimensionPixelSize(R.dimen.padding_level_roadmap)));
            mapFragment.setInitBounds(bounds);
            // Uses the child fragment manager, so the map fragment lives in this dialog's
            // R.id.request_map container and shares the dialog's lifecycle.
            getChildFragmentManager().beginTransaction().add(R.id.request_map, mapFragment).commit();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.waitingroom_proposalmap_fragment, container, false);
        ViewCompat.setElevation(view, getResources().getDimension(R.dimen.dialog_elevation));
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(getResources().getColor(com.calberio.design.R.color.networkPrimaryColor));
        toolbar.setNavigationIcon(com.calberio.design.R.drawable.ic_close);
        if (getActivity() != null) {
            // The close button is only wired when an activity is present. Action 18 is routed back
            // through onCloseClicked.
            toolbar.setNavigationOnClickListener(new ClickDispatchListener(this, 18));
        }
        return view;
    }

    private void dismissDialog(View view) {
        // Closes by popping the host activity's fragment back stack instead of calling dismiss().
        // The clicked view is ignored.
        getActivity().getSupportFragmentManager().popBackStack();
   }
    
    private void showMarkers(MapKit map) {
        // Only journeys whose type is exactly "DRIVER" get passenger markers. Other journeys show
        // routes alone.
        if (userJourney.getRidesharingtype().equals("DRIVER")) {
            showPassengersMarkers(map);
        }
    }


    private void showPassengersMarkers(MapKit map) {
        if (userJourney.getRequests() != null) {
            for (Request request : userJourney.getRequests()) {
                // Requests that are neither accepted nor pending get no markers and no detour
                // line.
                if (!request.isAccepted() && !request.isPending()) continue;
                User user = request.getOtherUser();
                // The pickup marker sits at the request's start. Its title is the other user's
                // alias and its snippet is the localized "to" text plus the departure time. The
                // static pickup icon shows until the avatar image arrives.
                Marker mapMarker = map.addMarker(new MarkerOptions()
                                .position(request.getFrom().getLatLng())
                                .title(user.getAlias())
                                .snippet(getString(com.calberio.core.R.string.map_support_to) + " " + request.getDepartureDateTimeFormatted())
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.poi_pickup))
                );
                CoilMarker coilMarker = new CoilMarker(mapMarker);
                coilMarkers.add(coilMarker);
                // The avatar is circle-cropped and then combined with the pickup pin bitmap by
                // CoilPOITransformation. It is sized to a square of the pickup/drop-off dimension.
                // Hardware bitmaps are disabled so the result's pixels can be read in software.
                ImageRequest imageRequest = new ImageRequest.Builder(requireContext())
                        .data(user.getImageUrl())
                        .transformations(new CircleCropTransformation(),
                                new CoilPOITransformation(BitmapFactory.decodeResource(getResources(), R.drawable.poi_pickup)))
                        .size(Tools.dimen(R.dimen.navigation_user_poi_pickup_dropoff_size), Tools.dimen(R.dimen.navigation_user_poi_pickup_dropoff_size))
                        .allowHardware(false)
                        .target(coilMarker)
                        .build();
                // enqueue returns at once, and the marker is updated through its CoilMarker target
                // when loading finishes.
                Coil.imageLoader(imageRequest.getContext())
                        .enqueue(imageRequest);

                // The drop-off marker, at the request's destination, is built the same way with
                // the drop-off icon and the localized leave text as its snippet.
                mapMarker = map.addMarker(new MarkerOptions()
                                .position(request.getTo().getLatLng())
                                .title(user.getAlias())
                                .snippet(getString(com.calberio.core.R.string.map_leave))
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.poi_dropoff))
                );
                coilMarker = new CoilMarker(mapMarker);
                coilMarkers.add(coilMarker);
                imageRequest = new ImageRequest.Builder(requireContext())
                        .transformations(new CircleCropTransformation(),
                                new CoilPOITransformation(BitmapFactory.decodeResource(getResources(), R.drawable.poi_dropoff)))
                        .data(user.getImageUrl())
                        .size(Tools.dimen(R.dimen.navigation_user_poi_pickup_dropoff_size), Tools.dimen(R.dimen.navigation_user_poi_pickup_dropoff_size))
                        .allowHardware(false)
                        .target(coilMarker)
                        .build();
                Coil.imageLoader(imageRequest.getContext())
                        .enqueue(imageRequest);
                String polylineCoordinates;
                // Only a pending request that has a detour gets a line here: its shape, decoded by
                // MapTools.decode, is drawn in the secondary network colour at the smaller
                // polyline width. Accepted requests get markers only.
                if (request.isPending() && request.getTodetour() != null) {
                    polylineCoordinates = request.getTodetour().getShape();
                    drawPolyline(map, MapTools.decode(polylineCoordinates),
                            getResources().getColor(com.calberio.design.R.color.networkSecondaryColor), getResources().getDimensionPixelSize(R.dimen.width_polyline_smaller));
                }

            }
        }
    }

    /**
     * Adds one polyline through the points in list order, with the given colour int and pixel
     * width.
     */
    private void drawPolyline(MapKit map, List<LatLng> points, int color, int width) {
        PolylineOptions polylineOptions = new PolylineOptions();

        polylineOptions.color(color);

        polylineOptions.addAll(points);

        polylineOptions.width(width);

        map.addPolyline(polylineOptions);
    }
    private void drawJourneyRoutes(MapKit map, LatLngBounds bounds, Context context) {
        // The map callback can fire after the dialog has left its activity, and getResources()
        // would then throw. This guard skips all drawing in that case.
        if (!isAdded()) {
            return;
        }

        // Frames the start-to-end bounds with 75 pixels of padding.
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 75));

        final TripShape tripShape = new TripShape();

        // Converts the journey's steps into a shape using the shared line manager. The shape then
        // yields separate point lists for walk, bike, public transport, car and flight, each drawn
        // by its own PolylineTools method.
        tripShape.buildShape(getContext(), JourneyStepFactory.buildStep(userJourney.getSteps(), Contents.get().getLineManager()));
        PolylineTools.INSTANCE.drawWalkPolyline(map, tripShape.getPathsPointsWalk(), context);
        PolylineTools.INSTANCE.drawBikePolyline(map, tripShape.getPathsPointsBike(), context);
        PolylineTools.INSTANCE.drawPTPolyline(map, tripShape.getPathsPointsTC(), context);
        PolylineTools.INSTANCE.drawCarPolyline(map, tripShape.getPathPointsCar(), context);
        PolylineTools.INSTANCE.drawFlightPolyline(map, tripShape.getPathsPointsFlight(), context);
        PolylineTools.INSTANCE.drawMarkerOptions(map, tripShape.getPathFullPoints());

        // Passenger markers and detours are added after the route shapes.
        showMarkers(map);
    }

    private void setupMapCallback(LatLngBounds bounds, Context context, MapKit map) {
        // The map-loaded callback receives this dialog, the map, the bounds and the context.
        map.setOnMapLoadedCallback(new DeepLinkMapCallback(this, map, bounds, context));
    }
}
