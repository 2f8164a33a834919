/*
 * Builds a fresh TripParameter for the current network and installs it as the active trip search
 * in Contents, replacing whatever was held before. One path takes explicit origin and destination
 * POIs and always departs now. The other starts from the current position and picks times from the
 * destination's data: arrival at a flight's date and time, arrival at an event's start, or
 * otherwise departure now. Both paths set the ride-sharing type before storing the result.
 */
package com.is.android.views.trip.search;

import com.calberio.feature.interop.instantbase.ITripParameterFactory;
import com.calberio.instantbase.model.event.Event;
import com.calberio.instantbase.model.poi.POI;
import com.calberio.instantbase.model.trip.TripParameter;
import com.is.android.Contents;
import com.is.android.ISApp;
import com.is.android.domain.network.NetworkIds;
import com.is.android.domain.network.location.Flight;
import com.is.android.domain.trip.TripParameterExtensionsKt;
import com.is.android.tools.date.DateTools;

import java.util.Date;

public class TripParameterFactory implements ITripParameterFactory {

    public void buildTripParameterFroTo(final POI from, final POI to, final TripParameter.TripType tripType) {
        TripParameter tripParameters = new TripParameter(ISApp.applicationContext, !NetworkIds.isStivo(), Contents.get().getNetwork().getModes());
        tripParameters.setFrom(from);
        tripParameters.setTo(to);
        tripParameters.resetToDefaultModes(ISApp.applicationContext, Contents.get().getNetwork().getModes());
        tripParameters.setType(tripType);
        tripParameters.clearDepartureTime();
        tripParameters.clearArrivalTime();
        tripParameters.setDepartureTime(new Date());
        // Car is turned on unless both park options are disabled. With only DISABLE_TPJOURNEYPARK
        // set, the second test is still true, so car becomes active. When both are set, the flag
        // keeps whatever the constructor gave it.
        if (!Contents.get().getNetwork().hasOption("DISABLE_TPJOURNEYPARK") || !Contents.get().getNetwork().hasOption("DISABLE_TPJOURNEYPARKNRIDE")) {
            tripParameters.setCarActive(true);
        }
        // Bike is enabled exactly when the network lacks DISABLE_VIEWBIKESTATION.
        tripParameters.setBikeActive(!Contents.get().getNetwork().hasOption("DISABLE_VIEWBIKESTATION"));
        tripParameters.setRideSharingType();

        // Clearing first drops the previous search's parameters before the new object becomes
        // current.
        Contents.get().clearTripParameters();
        Contents.get().setTripParameters(tripParameters);
    }

    @Override
    public void buildTripParameterWithDestination(POI destination, TripParameter.TripType tripType) {
        TripParameter tripParameters = new TripParameter(ISApp.applicationContext, !NetworkIds.isStivo(), Contents.get().getNetwork().getModes());
        // The origin is the device's current position rather than a POI.
        TripParameterExtensionsKt.setFromCurrentPosition(tripParameters);
        tripParameters.setTo(destination);
        tripParameters.resetToDefaultModes(ISApp.applicationContext, Contents.get().getNetwork().getModes());
        tripParameters.setType(tripType);
        // For flights the arrival time is built as date, space, time and ":00" seconds. The event
        // and default branches below are chained with else, so a flight keeps that arrival time.
        if (destination.getData() != null && destination.getData().isFlight()) {
            // The flight and event branches turn bike off and leave car as constructed; only the
            // default branch reads the network options.
            tripParameters.setBikeActive(false);
            tripParameters.clearDepartureTime();
            tripParameters.setArrivalTime(((Flight) destination.getData()).getDeparturedate() + " " + ((Flight) destination.getData()).getDeparturetime() + ":00");
        } else if (destination.getData() != null && destination.getData().isEvent()) {
            final Event eventLocation = (Event) destination.getData();
            tripParameters.setBikeActive(false);
            tripParameters.clearDepartureTime();
            final Date departureTime = DateTools.parseISO8601Date(eventLocation.getStartDate());
            final Date now = new Date();
            // The event's start overrides the passed trip type. An event that started an hour ago
            // gives GONOW with arrival now. One starting tomorrow evening gives ARRIVAL at that
            // start time.
            tripParameters.setType(departureTime.before(now) ? TripParameter.TripType.GONOW : TripParameter.TripType.ARRIVAL);
            tripParameters.setArrivalTime(departureTime.before(now) ? now : departureTime);
        } else {
            // Same timing and flags as buildTripParameterFroTo: departure now, with car and bike
            // taken from the network options.
            tripParameters.clearDepartureTime();
            tripParameters.clearArrivalTime();
            tripParameters.setDepartureTime(new Date());
            if (!Contents.get().getNetwork().hasOption("DISABLE_TPJOURNEYPARK") || !Contents.get().getNetwork().hasOption("DISABLE_TPJOURNEYPARKNRIDE")) {
                tripParameters.setCarActive(true);
            }
            tripParameters.setBikeActive(!Contents.get().getNetwork().hasOption("DISABLE_VIEWBIKESTATION"));

        }
        // Applied after every branch, including flights and events.
        tripParameters.setRideSharingType();

        Contents.get().clearTripParameters();
        Contents.get().setTripParameters(tripParameters);
    }
}
