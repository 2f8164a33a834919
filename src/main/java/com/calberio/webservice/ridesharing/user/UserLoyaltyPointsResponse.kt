/*
 * Holds a user's loyalty points and status, read from the JSON key loyaltyStatus into status.
 */
package com.calberio.webservice.ridesharing.user

import com.google.gson.annotations.SerializedName

data class UserLoyaltyPointsResponse(
    @SerializedName("points")
    val points: Int? = null,
    @SerializedName("loyaltyStatus")
    val status: String? = null,
)
