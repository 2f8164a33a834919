package com.calberio.authentication.domain.login

import com.calberio.authentication.domain.profile.GetUserUseCase
import com.calberio.core.utilities.result.Result
import com.calberio.model.authentication.data.user.UserInfo

/**
 * The connected user for the features outside authentication: the stored user, fetched from the
 * server when none is stored; an error when no user is connected.
 */
class GetAuthenticatedUserUseCase(
    private val getUser: GetUserUseCase,
) : com.calberio.feature.interop.auth.GetAuthenticatedUserUseCase {

    override suspend fun invoke(): Result<UserInfo.Default> = getUser()
}
