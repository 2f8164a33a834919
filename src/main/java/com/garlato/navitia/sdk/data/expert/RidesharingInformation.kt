package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

/**
 * Defines and presents informations about a ridesharing journey
 * @property operator Ridesharing operator
 * @property network Ridesharing network
 */
data class RidesharingInformation(
        @SerializedName("operator") val operator: String,
        @SerializedName("network") val network: String,
        @SerializedName("driver") val driver: IndividualInformation? = null,
        @SerializedName("seats") val seats: SeatsDescription? = null
)
