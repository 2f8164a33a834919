package com.calberio.route.domain.subscriptions

import com.calberio.core.utilities.result.Result
import com.calberio.sdk.feature.auth.UserRepository

/**
 * Selects or unselects one transit pass of the user; the selection is sent by SaveSubscriptions.
 */
class ToggleSubscriptionState(
    private val userRepository: UserRepository,
) {

    suspend operator fun invoke(passId: String, enabled: Boolean): Result<Unit> =
        userRepository.toggleTransitPass(passId, enabled)
}
