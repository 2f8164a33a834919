package com.`is`.android.data.authentication

import com.calberio.core.utilities.result.Result
import com.`is`.android.data.authentication.model.ResetPasswordRequest

/**
 * Account requests that need no signed-in user, passed on to the remote data source.
 */
class AuthenticationRepository(private val authenticationRemoteDataSource: AuthenticationRemoteDataSource) {

    suspend fun resetPassword(email: String, resetPasswordRequest: ResetPasswordRequest): Result<Unit> =
        authenticationRemoteDataSource.resetPassword(email, resetPasswordRequest)
}
