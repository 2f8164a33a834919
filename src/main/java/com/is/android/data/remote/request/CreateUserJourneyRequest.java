/*
 * Immutable request body carrying one journey id, set once in the constructor.
 */
package com.is.android.data.remote.request;

public class CreateUserJourneyRequest {

    public final String journeyid;

    public CreateUserJourneyRequest(String journeyid) {
        this.journeyid = journeyid;
    }
}
