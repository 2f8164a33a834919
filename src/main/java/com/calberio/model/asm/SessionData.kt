/*
 * Optional session payload: every field defaults to null, so callers set only what they have, such
 * as tokens or language.
 */
package com.calberio.model.asm

data class SessionData(
    val accessToken: String? = null,
    val expirationDate: Long? = null,
    val refreshToken: String? = null,
    val addToCartFlow: String? = null,
    val isNfcSupported: Boolean? = null,
    val fareMediaId: String? = null,
    val language: String? = null,
)
