/*
 * Gson maps a user's preferences payload onto these classes: three top-level booleans and three
 * nested groups for alerts, trip planning and ride sharing. Every property is nullable or has a
 * default, so a missing JSON key leaves it null, or empty for excludedModes. Only the trip-planner
 * group is converted further, in UserPreferencesResponseKt.
 */
package com.calberio.authentication.webservice.data.user

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserPreferencesResponse(
    @SerializedName("acceptSmokers")
    val acceptSmokers: Boolean? = null,
    @SerializedName("loyaltyProgram")
    val loyaltyProgram: Boolean? = null,
    @SerializedName("receiveNewsletter")
    val receiveNewsletter: Boolean? = null,
    @SerializedName("alerts")
    val alerts: Alert? = null,
    @SerializedName("tripPlanner")
    val tripPlanner: TripPlanner? = null,
    @SerializedName("rideSharing")
    val rideSharing: RideSharing? = null,
) {
    /**
     * Elevator alerts have an email and an SMS switch, while traffic information has only an email
     * switch.
     */
    data class Alert(
        @SerializedName("elevatorEmail")
        val elevatorEmail: Boolean? = null,
        @SerializedName("elevatorSms")
        val elevatorSms: Boolean? = null,
        @SerializedName("infoTrafficEmail")
        val infoTrafficEmail: Boolean? = null,
    )

    data class TripPlanner(
        @Expose
        @SerializedName("bikeProfile")
        val bikeProfile: String? = null,
        @Expose
        @SerializedName("walkProfile")
        val walkProfile: String? = null,
        @Expose
        @SerializedName("excludedModes")
        val excludedModes: List<String?> = emptyList(),
        @Expose
        @SerializedName("showAccessibility")
        val showAccessibility: Boolean? = null,
        @Expose
        @SerializedName("wheelchairAccessible")
        val wheelchairAccessible: Boolean? = null,
    )

    /**
     * Each flag switches one notification channel: SMS, email or letter.
     */
    data class RideSharing(
        @SerializedName("smsNotification")
        val smsNotification: Boolean? = null,
        @SerializedName("emailNotification")
        val emailNotification: Boolean? = null,
        @SerializedName("letterNotification")
        val letterNotification: Boolean? = null,
    )
}
