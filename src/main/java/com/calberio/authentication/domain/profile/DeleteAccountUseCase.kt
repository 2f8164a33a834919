/*
 * Deletes the user's account in a fixed order: the pre-logout action runs first, then the
 * repository deletes the account, and local data is wiped only afterwards.
 */
package com.calberio.authentication.domain.profile

import android.content.Context

import com.calberio.authentication.domain.logout.PreLogoutAction
import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.instantbase.DeleteLocalDataUseCase
import com.calberio.sdk.feature.auth.UserRepository

class DeleteAccountUseCase
constructor(
    private val applicationContext: Context,
    private val beforeLogout: PreLogoutAction,
    private val repo: UserRepository,
    private val deleteLocalDataUseCase: DeleteLocalDataUseCase
) {

    suspend operator fun invoke(): Result<Unit> {
        // This runs before the repository call, so it has already happened even when the deletion
        // then fails.
        beforeLogout()
        val result = repo.deleteAccount()
        // A failed deletion is passed on unchanged; local data is only wiped on success
        if (result is Result.Error) return result
        deleteLocalDataUseCase()
        // Whatever the repository returned on success is replaced by Unit.
        return Result.Success(Unit)
    }
}
