/*
 * Fetches the loyalty status for an email from the user repository and hands back the repository's
 * result unchanged.
 */
package com.calberio.authentication.domain.loyalty

import com.calberio.core.utilities.result.Result
import com.calberio.model.authentication.data.user.UserLoyaltyStatus
import com.calberio.sdk.feature.auth.UserRepository

class GetUserLoyaltyPointsUseCase(private val repo: UserRepository) {

    suspend operator fun invoke(email: String): Result<UserLoyaltyStatus> =
        repo.getLoyaltyPoints(email)
}
