package com.calberio.feature.interop.auth

import com.calberio.model.authentication.data.user.UserInfo
import kotlinx.coroutines.flow.Flow

/**
 * The connected user, for the features outside authentication: a new value on each change, null while nobody is
 * logged in.
 */
interface GetUserUseCase {
    operator fun invoke(): Flow<UserInfo.Default?>
}
