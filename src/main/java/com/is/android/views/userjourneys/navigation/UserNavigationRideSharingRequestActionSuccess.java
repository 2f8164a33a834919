/*
 * Carries the outcome of a ride-sharing request action: the action string and, when given, the
 * source and target journey ids. Values are set only in the constructors and read through getters.
 */
package com.is.android.views.userjourneys.navigation;

public class UserNavigationRideSharingRequestActionSuccess {
    private String actionRequest; // Le type de requête faite
    private String fromUserJourneyId;
    private String toUserJourneyId;

    /**
     * Leaves both journey ids null.
     */
    public UserNavigationRideSharingRequestActionSuccess(String actionRequest) {
        this.actionRequest = actionRequest;
    }

    public UserNavigationRideSharingRequestActionSuccess(String actionRequest, String fromUserJourneyId, String toUserJourneyId) {
        this.actionRequest = actionRequest;
        this.fromUserJourneyId = fromUserJourneyId;
        this.toUserJourneyId = toUserJourneyId;
    }

    public String getActionRequest() {
        return actionRequest;
    }

    public String getFromUserJourneyId() {
        return fromUserJourneyId;
    }

    public String getToUserJourneyId() {
        return toUserJourneyId;
    }
}
