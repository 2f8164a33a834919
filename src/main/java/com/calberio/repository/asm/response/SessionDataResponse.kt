/*
 * Data block parsed from a session response; unlike the request block, it has no token fields.
 */
package com.calberio.repository.asm.response

import com.google.gson.annotations.SerializedName

/**
 * expirationDate is private with no accessor, so it only affects equality, hashing and toString.
 */
data class SessionDataResponse(
    @SerializedName(value = "isNfcSupported")
    val isNfcSupported: Boolean? = null,
    @SerializedName(value = "addToCartFlow")
    val addToCartFlow: String? = null,
    @SerializedName(value = "fareMediaId")
    val fareMediaId: String? = null,
    @SerializedName(value = "language")
    val language: String? = null,
    @SerializedName(value = "expirationDate")
    private val expirationDate: Long? = null
)
