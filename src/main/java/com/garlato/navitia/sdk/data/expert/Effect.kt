/*
 * Wraps a single label string read by Gson, empty when unset.
 */
package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

data class Effect(
        @SerializedName("label")
        val label: String = ""
)
