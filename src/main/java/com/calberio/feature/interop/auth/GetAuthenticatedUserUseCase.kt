/*
 * Declares a suspending operator invoke, so callers use an instance like a function to get
 * Result<UserInfo.Default>.
 */
package com.calberio.feature.interop.auth

import com.calberio.core.utilities.result.Result
import com.calberio.model.authentication.data.user.UserInfo

interface GetAuthenticatedUserUseCase {

    suspend operator fun invoke() : Result<UserInfo.Default>
}
