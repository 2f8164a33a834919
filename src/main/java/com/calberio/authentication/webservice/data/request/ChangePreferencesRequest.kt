/*
 * Gson request body for updating preferences, with the rideSharing and tripPlanner sections nested
 * inside preferences. By default Gson drops parts left null, so only the sections that are set are
 * sent.
 */
package com.calberio.authentication.webservice.data.request

import com.google.gson.annotations.SerializedName
import com.calberio.model.core.data.journey.Profile

data class ChangePreferencesRequest(
    @SerializedName("preferences")
    val preferences: PreferencesRequest? = null,
) {

    data class PreferencesRequest(
        @SerializedName("acceptSmokers")
        val acceptSmokers: Boolean? = null,
        @SerializedName("rideSharing")
        val rideSharing: RideSharingRequest? = null,
        @SerializedName("tripPlanner")
        val tripPlanner: TripPlannerRequest? = null,
    ) {

        /**
         * Both notification flags are optional, and a null flag is left out of the JSON.
         */
        data class RideSharingRequest(
            @SerializedName("smsNotification")
            val smsNotification: Boolean? = null,
            @SerializedName("emailNotification")
            val emailNotification: Boolean? = null,
        )

        /**
         * Unlike the sibling classes, every field here is required, so the trip planner section is
         * sent whole or not at all.
         */
        data class TripPlannerRequest(
            @SerializedName("bikeProfile")
            val bikeProfile: Profile,
            @SerializedName("walkProfile")
            val walkProfile: Profile,
            @SerializedName("excludedModes")
            val excludedModes: List<String>,
            @SerializedName("showAccessibility")
            val showAccessibility: Boolean,
            @SerializedName("wheelchairAccessible")
            val wheelchairAccessible: Boolean,
        )
    }
}
