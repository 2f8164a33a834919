/*
 * Contract of suspending calls that return Result, plus one Boolean property; two of the calls
 * take a caller-supplied block and return a Result of that block's type.
 */
package com.calberio.android.eticketing.repositories

import com.calberio.android.eticketing.data.EticketUser
import com.calberio.android.eticketing.data.ServiceStatus
import com.calberio.core.utilities.result.Result

/**
 * Authentication delegate
 */
interface AuthenticationDelegate {

    /**
     * The block receives an Int token and a nullable Long profile id, so it has to handle the case
     * where no profile is given.
     */
    suspend fun <T : Any> authenticateRequest(execute: suspend (token: Int, profileId: Long?) -> Result<T>): Result<T>

    suspend fun <T : Any> onEticketStatusUp(execute: suspend () -> Result<T>): Result<T>

    suspend fun getCurrentProfile(): Result<Long>

    suspend fun getServiceStatus(): Result<ServiceStatus>

    suspend fun getEnrolledUser(): Result<EticketUser>

    val userProfileEnabled: Boolean
}
