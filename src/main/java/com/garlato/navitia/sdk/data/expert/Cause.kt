/*
 * Wraps a single text label, read from the JSON key label.
 */
package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

data class Cause (

    @SerializedName("label")
    val label: String = ""

)
