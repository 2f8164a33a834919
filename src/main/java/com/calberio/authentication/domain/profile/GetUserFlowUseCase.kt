/*
 * Exposes the user repository's stream of the user to other features as a flow of nullable user
 * values.
 */
package com.calberio.authentication.domain.profile

import com.calberio.feature.interop.auth.GetUserUseCase
import com.calberio.model.authentication.data.user.UserInfo
import com.calberio.sdk.feature.auth.UserRepository
import kotlinx.coroutines.flow.Flow

class GetUserFlowUseCase(private val repo: UserRepository) : GetUserUseCase {

    override fun invoke(): Flow<UserInfo.Default?> = repo.getOptionalUser()
}
