/*
 * A commercial mode parsed by Gson; each field is nullable and defaults to null.
 */
package com.calberio.webservice.core.data

import com.google.gson.annotations.SerializedName

data class CommercialModeResponse(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("color")
    val color: String? = null,
)
