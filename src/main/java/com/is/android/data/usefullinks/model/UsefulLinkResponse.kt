package com.`is`.android.data.usefullinks.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable because the server may omit any of them; Gson leaves absent keys null.
 */
data class UsefulLinkResponse(
    @SerializedName("url") var url: String? = null,
    @SerializedName("label") var label: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("openMethod") var openMethod: String? = null
)

/** A link without a label or an address gets an empty one. */
fun UsefulLinkResponse.toUsefulLink() = UsefulLink(
    title = label ?: "",
    url = url ?: "",
    description = description,
    openMethod = openMethod,
)
