/*
 * Describes how a vehicle journey is shown, as read from JSON by Gson: each property is filled
 * from the JSON key named in its SerializedName annotation. The equipments list is read as strings
 * matched to the constants of the nested enum.
 */
package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

/**
 * The first four properties have no default, so Kotlin code that builds this class must pass them.
 * The rest fall back to an empty string or an empty list when a constructor call leaves them out.
 */
data class VJDisplayInformation(
    @SerializedName("direction")
    val direction: String,
    @SerializedName("links")
    val links: List<LinkSchema>,
    @SerializedName("headsign")
    val headsign: String,
    @SerializedName("equipments")
    val equipments: List<Equipments>,
    @SerializedName("code")
    val code: String = "",
    @SerializedName("network")
    val network: String = "",
    @SerializedName("color")
    val color: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("physical_mode")
    val physicalMode: String = "",
    @SerializedName("label")
    val label: String = "",
    @SerializedName("text_color")
    val textColor: String = "",
    @SerializedName("trip_short_name")
    val tripShortName: String = "",
    @SerializedName("headsigns")
    val headsigns: List<String> = emptyList(),
    @SerializedName("commercial_mode")
    val commercialMode: String = "",
    @SerializedName("description")
    val description: String = ""
){
    /**
     * Each constant carries its wire string twice: the annotation is what Gson matches while
     * reading JSON, and value lets code get that string back, so HAS_ELEVATOR.value gives
     * has_elevator.
     */
    enum class Equipments(val value: String) {
        @SerializedName("has_wheelchair_accessibility")
        HAS_WHEELCHAIR_ACCESSIBILITY("has_wheelchair_accessibility"),

        @SerializedName("has_bike_accepted")
        HAS_BIKE_ACCEPTED("has_bike_accepted"),

        @SerializedName("has_air_conditioned")
        HAS_AIR_CONDITIONED("has_air_conditioned"),

        @SerializedName("has_visual_announcement")
        HAS_VISUAL_ANNOUNCEMENT("has_visual_announcement"),

        @SerializedName("has_audible_announcement")
        HAS_AUDIBLE_ANNOUNCEMENT("has_audible_announcement"),

        @SerializedName("has_appropriate_escort")
        HAS_APPROPRIATE_ESCORT("has_appropriate_escort"),

        @SerializedName("has_appropriate_signage")
        HAS_APPROPRIATE_SIGNAGE("has_appropriate_signage"),

        @SerializedName("has_school_vehicle")
        HAS_SCHOOL_VEHICLE("has_school_vehicle"),

        @SerializedName("has_wheelchair_boarding")
        HAS_WHEELCHAIR_BOARDING("has_wheelchair_boarding"),

        @SerializedName("has_sheltered")
        HAS_SHELTERED("has_sheltered"),

        @SerializedName("has_elevator")
        HAS_ELEVATOR("has_elevator"),

        @SerializedName("has_escalator")
        HAS_ESCALATOR("has_escalator"),

        @SerializedName("has_bike_depot")
        HAS_BIKE_DEPOT("has_bike_depot")
    }
}
