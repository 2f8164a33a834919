/*
 * Gson turns a stop point JSON object into this immutable data class, matching each property to
 * the key named in its @SerializedName annotation. Only links, equipments, id and name lack Kotlin
 * defaults, so code that builds a StopPoint directly must pass them; the other lists default to
 * empty, strings to empty and nested objects to null. Equipment flags are read as the nested enum.
 */
package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

/**
 * Silences unused-symbol warnings for the class and its members.
 */
@Suppress("UNUSED")
data class StopPoint(

    @SerializedName("links")
    val links: List<LinkSchema>,

    @SerializedName("equipments")
    val equipments: List<Equipments>,

    @SerializedName("id")
    val id: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("comment")
    val comment: String = "",

    @SerializedName("commercial_modes")
    val commercialModes: List<CommercialMode> = listOf(),

    @SerializedName("stop_area")
    val stopArea: StopArea? = null,

    @SerializedName("administrative_regions")
    val administrativeRegions: List<Admin> = listOf(),

    @SerializedName("physical_modes")
    val physicalModes: List<PhysicalMode> = listOf(),

    @SerializedName("lines")
    val lines: List<Line> = listOf(),

    @SerializedName("comments")
    val comments: List<Comment> = listOf(),

    @SerializedName("label")
    val label: String = "",

    @SerializedName("codes")
    val codes: List<Code> = listOf(),

    @SerializedName("coord")
    val coord: Coord? = null,

    @SerializedName("equipment_details")
    val equipmentDetails: List<EquipmentDetails> = listOf(),

    @SerializedName("address")
    val address: Address? = null,

    @SerializedName("fare_zone")
    val fareZone: FareZone? = null
) {

    enum class Equipments(val value: String) {

        /**
         * Every constant carries the same text in its annotation and in value, so value gives back
         * the exact JSON string.
         */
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

        /**
         * A new constant needs both the annotation and value set to the same string to keep
         * reading and writing in step.
         */
        @SerializedName("has_bike_depot")
        HAS_BIKE_DEPOT("has_bike_depot")
    }
}
