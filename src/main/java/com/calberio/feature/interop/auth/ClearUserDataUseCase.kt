package com.calberio.feature.interop.auth

/**
 * Clears what is stored of the connected user.
 */
interface ClearUserDataUseCase {
    suspend operator fun invoke()
}
