package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

/**
 * A link returned in the API response.
 */
data class LinkSchema(

    /** Category of the link. */
    @SerializedName("category")
    val category: String = "",

    /** The type of comment the link refers to. */
    @SerializedName("comment_type")
    val commentType: String = "",

    /** The title displayed on the link. */
    @SerializedName("title")
    val title: String = "",

    /** Whether the link is internal or external. */
    @SerializedName("internal")
    val internal: Boolean = false,

    /** The value of the link. */
    @SerializedName("value")
    val value: String = "",

    /** The link itself. */
    @SerializedName("href")
    val href: String = "",

    /** The relation of the link. */
    @SerializedName("rel")
    val rel: String = "",
    @SerializedName("templated")
    val templated: Boolean = false,

    /** The type of link. */
    @SerializedName("type")
    val type: String = "",

    /** The identifier of the link. */
    @SerializedName("id")
    val id: String = ""
)
