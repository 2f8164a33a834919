/*
 * Maps the times of one stop point from JSON through Gson. Arrival and departure are each kept
 * twice, plain and base_ prefixed, as unparsed strings that default to empty. Two nested enums
 * decode string flags: per-stop service conditions and the freshness of the schedule behind the
 * times.
 */
package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

data class StopDateTime(
    @SerializedName("links")
    val links: List<LinkSchema>,

    @SerializedName("additional_informations")
    val additionalInformations: List<AdditionalInformations>,

    @SerializedName("stop_point")
    val stopPoint: StopPoint? = null,

    @SerializedName("arrival_date_time")
    val arrivalDateTime: String = "",

    @SerializedName("departure_date_time")
    val departureDateTime: String = "",

    @SerializedName("base_arrival_date_time")
    val baseArrivalDateTime: String = "",

    @SerializedName("base_departure_date_time")
    val baseDepartureDateTime: String = "",

    @SerializedName("data_freshness")
    val dataFreshness: DataFreshness? = null
) {
    /**
     * Gson picks the constant by its SerializedName. The value field repeats the same wire string
     * so it can be read without Gson, and an unlisted string decodes to null.
     */
    enum class AdditionalInformations(val value: String) {
        @SerializedName("pick_up_only")
        PICK_UP_ONLY("pick_up_only"),

        @SerializedName("drop_off_only")
        DROP_OFF_ONLY("drop_off_only"),

        @SerializedName("on_demand_transport")
        ON_DEMAND_TRANSPORT("on_demand_transport"),

        @SerializedName("date_time_estimated")
        DATE_TIME_ESTIMATED("date_time_estimated");
    }

    /**
     * Tells which schedule the times come from. It is null when the key is absent or holds a
     * string not listed here.
     */
    enum class DataFreshness(val value: String) {
        @SerializedName("base_schedule")
        BASE_SCHEDULE("base_schedule"),

        @SerializedName("adapted_schedule")
        ADAPTED_SCHEDULE("adapted_schedule"),

        @SerializedName("realtime")
        REALTIME("realtime");
    }
}
