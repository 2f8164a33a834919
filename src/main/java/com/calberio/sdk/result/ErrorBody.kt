/*
 * Gson model of a server error body that parseError reads, with every field nullable and
 * defaulting to null.
 */
package com.calberio.sdk.result

import com.google.gson.annotations.SerializedName

data class ErrorBody(
    @SerializedName("status")
    val status: Int? = null,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("error")
    val error: String? = null,
    @SerializedName("path")
    private val path: String? = null,
    @SerializedName("data")
    val data: ErrorDataContainer? = null,
)
