/*
 * Holds an error's "code" and "value" strings from JSON, both empty unless given.
 */
package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

data class CoverageError(
    @SerializedName("code")
    val code: String = "",
    @SerializedName("value")
    val value: String = ""
)
