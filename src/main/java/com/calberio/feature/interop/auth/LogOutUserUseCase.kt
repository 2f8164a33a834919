package com.calberio.feature.interop.auth

import com.calberio.core.utilities.result.Result

/**
 * Logs the connected user out.
 */
interface LogOutUserUseCase {
    suspend operator fun invoke(): Result<Unit>
}
