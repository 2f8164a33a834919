/*
 * Gson model of ErrorBody's data object, holding an optional url.
 */
package com.calberio.sdk.result

import com.google.gson.annotations.SerializedName

data class ErrorDataContainer(
    @SerializedName("url")
    private val url: String? = null
)
