/*
 * Runs the pre-logout step and then logs the user out, turning an exception from either into an
 * error result.
 */
package com.calberio.authentication.domain.logout

import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.auth.LogOutUserUseCase
import com.calberio.sdk.feature.auth.UserRepository

class DefaultLogOutUserUseCase(
    private val userRepository: UserRepository,
    private val preLogout: PreLogoutAction
) : LogOutUserUseCase {

    override suspend fun invoke(): Result<Unit> = try {
        // Runs first, so an exception here skips the logout.
        preLogout()
        userRepository.logout()
        Result.Success(Unit)
    } catch (e: Exception) {
        Result.Error(e)
    }
}
