/*
 * Holds an error returned by the API, read by Gson from JSON.
 */
package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

data class Error(
    @SerializedName("id")
    val id: String,

    @SerializedName("message")
    val message: String = ""

)
