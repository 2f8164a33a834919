/*
 * Carries only the operator id that Gson reads from the JSON "operatorId" key; it is not
 * Parcelable.
 */
package com.calberio.instantbase.model.trip.results.pathinfo.bikepathinfo;

import com.google.gson.annotations.SerializedName;

public class BikeSharingInfo {

    @SerializedName("operatorId")
    private String operatorId;

    public String getOperatorId() {
        return operatorId;
    }
}
