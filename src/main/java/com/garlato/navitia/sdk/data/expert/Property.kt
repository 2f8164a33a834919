/*
 * A name and value pair, both empty strings unless given.
 */
package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

data class Property(
        @SerializedName("name") val name: String = "",
        @SerializedName("value") val value: String = ""
)
