package com.is.android.views.userjourneys.waitingroom;

import com.calberio.instantbase.model.ridesharing.userjourney.UserJourney;
import com.calberio.instantbase.model.trip.results.Path;

/**
 * A ride-sharing request the user is about to send to another journey: the journey aimed at and,
 * when the search gave one, the ride-sharing path whose ends replace the journey's own places.
 */
public class UserJourneyProposal {

    public final Path ridesharingPath;
    public final UserJourney userJourney;

    public UserJourneyProposal(Path ridesharingPath, UserJourney userJourney) {
        this.ridesharingPath = ridesharingPath;
        this.userJourney = userJourney;
    }
}
