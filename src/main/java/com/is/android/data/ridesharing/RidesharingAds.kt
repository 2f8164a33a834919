/*
 * A timestamped list of ads with an optional count, empty by default.
 */
package com.`is`.android.data.ridesharing

data class RidesharingAds(
    val timestamp: String,
    val adCount: Int?,
    val ridesharingads: List<RidesharingAd> = listOf(),
)
