/*
 * Holds the data block of an outgoing session request, which Gson writes to JSON under the
 * annotated keys. Every field is optional and defaults to null.
 */
package com.calberio.repository.asm.request

import com.google.gson.annotations.SerializedName

/**
 * The properties are private, so they can be read only through serialization and the generated
 * equals, hashCode and toString.
 */
data class SessionDataRequest(
    @SerializedName(value = "userToken")
    private val accessToken: String? = null,
    @SerializedName(value = "expirationDate")
    private val expirationDate: Long? = null,
    @SerializedName(value = "refreshToken")
    private val refreshToken: String? = null,
    @SerializedName(value = "isNfcSupported")
    private val isNfcSupported: Boolean? = null,
    @SerializedName(value = "language")
    private val language: String? = null,
    @SerializedName(value = "fareMediaId")
    private val fareMediaId: String? = null,
    @SerializedName(value = "addToCartFlow")
    private val addToCartFlow: String? = null
)
