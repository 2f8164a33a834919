/*
 * Carries per-network layout settings read from JSON by Gson under the keys in the SerializedName
 * annotations, each a nullable list of names or objects. Itinerary option names stay raw strings
 * until getEnumItineraryOptions maps them onto the ItineraryOption enum, and HomeCard is a nested
 * enum of home card kinds.
 */
package com.`is`.android.domain.network

import com.google.gson.annotations.SerializedName
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetwork

data class NetworkLayoutOptions(
    @SerializedName("homePanel")
    var homePanel: List<String>? = null,

    @SerializedName("schedule")
    var schedule: List<String>? = null,

    @SerializedName("disruption")
    var disruption: List<AppNetwork.Layouts.Disruption>? = null,

    @SerializedName("itinerary_options")
    var itineraryOptions: List<String>? = null,

    @SerializedName("proximities")
    val proximities: List<Proximity>? = null,

    @SerializedName("moving")
    val moving: List<String>? = null,

    @SerializedName("itineraryResultLayout")
    val itineraryResultLayout: List<String>? = emptyList(),

    @SerializedName("networkMaps")
    val networkMaps: List<String>? = emptyList()
){
    // Unknown option names are logged and skipped
    fun getEnumItineraryOptions(): List<AppNetwork.Layouts.ItineraryOption> {
        // A null list gives an empty result; each name must match an enum constant exactly, case
        // included, since valueOf compares names as written.
        return itineraryOptions?.mapNotNull {
            try {
                AppNetwork.Layouts.ItineraryOption.valueOf(it)
            }catch (e: Exception){
                // The rejected name is logged with the exception, and the remaining names still
                // map.
                Timber.logError<String>(e, it)
                null
            }
        } ?: emptyList()
    }

    enum class HomeCard {
        ONGOING_TRIPS,
        INCOMING_TRIPS,
        FAVOURITE_PLACES,
        SAVED_ROADMAPS,
        GENERAL_DISRUPTIONS,
        FAVOURITE_SCHEDULE_DISRUPTIONS,
        FAVOURITE_LINE_DISRUPTIONS,
        FAVOURITE_NEAR_SCHEDULES,
        FAVOURITE_SCHEDULES,
        NEAR_STOPAREAS,
        TOD_TRIPS,
        ETICKET_IN_USE,
        PROPOSED_RIDESHARING_TRIPS,
        ACTIVE_RIDESHARING_TRIPS,
        NETWORK_MAPS
    }
}
