/*
 * Describes an app store session: application, step, locale and the optional signed-in user's
 * tokens.
 */
package com.calberio.model.asm

import java.util.Locale

data class AppStoreSession(
    val application: String,
    val step: String,
    val locale: Locale,
    val user: UserData?,
    val isNfcSupported: Boolean = true,
    val fareMediaId: String? = null
) {
    /**
     * Access and refresh tokens plus the access token's expiry.
     */
    data class UserData(
        val accessToken: String,
        val expiresAt: Long,
        val refreshToken: String
    )
}
