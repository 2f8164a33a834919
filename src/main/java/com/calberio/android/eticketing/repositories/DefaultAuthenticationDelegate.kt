/*
 * Runs e-ticketing requests only while the service is usable, and passes them the enrolled user's
 * id plus the current profile id when profiles are enabled. onEticketStatusUp refreshes a cached
 * service status from the remote source, and refuses work while that status is DOWN. The enrolled
 * user is read from the local datasource only while the token repository reports a connected user;
 * otherwise stored users are deleted. Profile lookup reports disabled profiles as a
 * NotImplementedError, which authenticateRequest turns into a null profile.
 */
package com.calberio.android.eticketing.repositories

import android.content.Context
import com.calberio.android.eticketing.data.EticketUser
import com.calberio.android.eticketing.data.NotLoggedException
import com.calberio.android.eticketing.data.ServiceStatus
import com.calberio.android.eticketing.data.ServiceUnavailable
import com.calberio.android.eticketing.data.entity.toUser
import com.calberio.android.eticketing.data.toStatus
import com.calberio.android.eticketing.datasource.EticketingLocalDatasource
import com.calberio.android.eticketing.datasource.EticketingRemoteDatasource
import com.calberio.core.utilities.result.Result
import com.calberio.android.eticketing.domain.asError
import com.calberio.core.utilities.result.map
import com.calberio.repository.core.data.token.TokenRepository
import com.calberio.repository.eticketing.R

class DefaultAuthenticationDelegate(
    private val context: Context,
    private val tokenRepository: TokenRepository,
    private val local: EticketingLocalDatasource,
    private val remote: EticketingRemoteDatasource
) : AuthenticationDelegate {

    enum class EticketStatus { UNKNOWN, UP, DOWN }
    /**
     * Shared cache: getServiceStatus writes it and onEticketStatusUp reads it; it stays UNKNOWN
     * until a status call succeeds.
     */
    private var eticketStatus: EticketStatus = EticketStatus.UNKNOWN


    override val userProfileEnabled: Boolean by lazy {
        context.resources.getBoolean(R.bool.eticketing_is_user_profile_enabled)
    }

    override suspend fun <T : Any> authenticateRequest(execute: suspend (Int, Long?) -> Result<T>): Result<T> = onEticketStatusUp {
        val user = getEnrolledUser().let {
            // A failed user lookup returns its error from the lambda, so execute never runs
            // without a user id.
            if (it is Result.Error) return@onEticketStatusUp it
            (it as Result.Success).data
        }
        when (val profileResult = getCurrentProfile()) {
            is Result.Success -> execute(user.id, profileResult.data)
            is Result.Error -> {
                if (profileResult.exception is NotImplementedError) {
                    // Profiles are disabled: run the request without a profile
                    execute(user.id, null)
                } else {
                    profileResult
                }
            }
        }
    }

    override suspend fun getCurrentProfile(): Result<Long> {
        if(!userProfileEnabled) {
            // Sentinel error that authenticateRequest reads as "no profile" rather than as a
            // failure.
            return Result.Error(NotImplementedError())
        }
        val currentProfileResult = local.getCurrentProfile()
        if (currentProfileResult is Result.Error) return currentProfileResult.asError()
        val currentProfileId = (currentProfileResult as Result.Success).data.id
        return Result.Success(currentProfileId)
    }

    override suspend fun getEnrolledUser(): Result<EticketUser> {
        if (!tokenRepository.hasConnectedUser()) {
            local.deleteAllUsers()
            return Result.Error(NotLoggedException())
        }
        return local.getEnrolledUser().map { entity -> entity.toUser() }
    }

    override suspend fun getServiceStatus(): Result<ServiceStatus> {
        return remote.getServiceStatus().map { statusDto ->
            statusDto.toStatus().also {
                eticketStatus = if (it.ticketingActive) EticketStatus.UP else EticketStatus.DOWN
            }
        }
    }

    override suspend fun <T : Any> onEticketStatusUp(execute: suspend () -> Result<T>): Result<T> {
        when {
            // Once the status is UP, later calls skip the remote check, while UNKNOWN or DOWN
            // triggers a refresh on every call. A failed refresh leaves the old value, so from
            // UNKNOWN execute still runs.
            eticketStatus != EticketStatus.UP -> getServiceStatus()
        }
        if (eticketStatus == EticketStatus.DOWN) return Result.Error(ServiceUnavailable())

        return execute()
    }
}
