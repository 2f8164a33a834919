package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

/**
 * Public transport Network API schema.
 */
data class Network(

    /** Immutable identification code. */
    @SerializedName("id")
    val id: String,
    @SerializedName("links")
    val links: List<LinkSchema>,

    /** Name of the associated object. */
    @SerializedName("name")
    val name: String,
    @SerializedName("codes")
    val codes: List<Code> = emptyList()
)
