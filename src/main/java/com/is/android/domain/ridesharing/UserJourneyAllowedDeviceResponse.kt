/*
 * Holds a device's id, label and two nullable maximum counts.
 */
package com.`is`.android.domain.ridesharing

data class UserJourneyAllowedDeviceResponse(
    val id: String?,
    val label: String?,
    val maxNumberForCustomer: Int?,
    val maxNumberForPassengers: Int?
)
