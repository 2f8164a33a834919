package com.calberio.feature.interop.auth

/**
 * Resets the transit passes stored for the user.
 */
interface ResetUserPasses {
    suspend operator fun invoke()
}
