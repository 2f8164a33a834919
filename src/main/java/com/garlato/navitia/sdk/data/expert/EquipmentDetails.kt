/*
 * Describes one equipment item by id, name, optional kind and optional current availability, all
 * mapped from JSON by Gson.
 */
package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and Gson keeps these
 * defaults for absent keys.
 */
data class EquipmentDetails(
        @SerializedName("embedded_type")
        val embeddedType: EmbeddedType? = null,
        @SerializedName("id")
        val id: String = "",
        @SerializedName("name")
        val name: String = "",
        @SerializedName("current_availability")
        val currentAvailability: CurrentAvailability? = null
) {
        enum class EmbeddedType(val value: String) {

                @SerializedName("escalator")
                ESCALATOR("escalator"),

                @SerializedName("elevator")
                ELEVATOR("elevator")

        }
}
