/*
 * Gson model of an exception entry: an id, plus a date and a type kept as raw strings.
 */
package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

data class Exception(
    @SerializedName("id")
    val id: String,

    @SerializedName("date")
    val date: String = "",

    @SerializedName("type")
    val type: String = ""

)
