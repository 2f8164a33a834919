package com.calberio.feature.interop.auth

import com.calberio.core.utilities.result.Result

/**
 * Saves the transit passes picked by the user; null when nothing was sent.
 */
interface SaveUserPasses {
    suspend operator fun invoke(): Result<Unit>?
}
