/*
 * Builds a ridesharing request holding from and to place ids plus the ids of two user journeys.
 * The static toUserJourney factory fills three of the four fields from a UserJourneyProposal.
 * fromUserJourneyId stays null there and is written only by its own setter.
 */
package com.is.android.data.remote.request;

import com.calberio.instantbase.model.locations.PlaceTools;
import com.calberio.instantbase.model.trip.results.Path;
import com.is.android.views.userjourneys.waitingroom.UserJourneyProposal;

public class RideSharingRequestRequest {

    private String from;
    private String to;

    private String fromUserJourneyId;
    private String toUserJourneyId;

    public static RideSharingRequestRequest toUserJourney(UserJourneyProposal proposal) {
        RideSharingRequestRequest rideSharingRequestRequest = new RideSharingRequestRequest();

        Path ridesharingPath = proposal.ridesharingPath;
        // With a ridesharing path, that path's start and end take precedence over the user
        // journey's own endpoints; without one, the journey's from and to are used instead.
        if (ridesharingPath != null) {
            rideSharingRequestRequest.setFrom(PlaceTools.getIdPlaceForWS(ridesharingPath.getStart()));
            rideSharingRequestRequest.setTo(PlaceTools.getIdPlaceForWS(proposal.ridesharingPath.getEnd()));
        } else {
            rideSharingRequestRequest.setFrom(PlaceTools.getIdPlaceForWS(proposal.userJourney.getFrom()));
            rideSharingRequestRequest.setTo(PlaceTools.getIdPlaceForWS(proposal.userJourney.getTo()));
        }

        // Taken from the proposal's user journey whichever branch ran, so proposal.userJourney
        // must be non-null or a NullPointerException is thrown.
        rideSharingRequestRequest.setToUserJourneyId(proposal.userJourney.getId());

        return rideSharingRequestRequest;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setFromUserJourneyId(String fromUserJourneyId) {
        this.fromUserJourneyId = fromUserJourneyId;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setToUserJourneyId(String toUserJourneyId) {
        this.toUserJourneyId = toUserJourneyId;
    }
}
