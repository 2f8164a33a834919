/*
 * Logs the user out through the user repository. A failed result passes its failure on, and any
 * other outcome becomes an empty Void success, because only the outcome, not any value, is taken
 * from the repository result.
 */
package com.garlato.navitia.ui.bookticket.domain.interactor

import com.garlato.navitia.sdk.engine.toolbox.base.BaseAsyncUseCase
import com.garlato.navitia.sdk.engine.toolbox.io.None
import com.garlato.navitia.sdk.engine.toolbox.io.Result
import com.garlato.navitia.ui.bookticket.domain.repository.UserRepository
import javax.inject.Inject

class BookPaymentUserLogoutUseCase @Inject constructor(
    private val userRepository: UserRepository
) : BaseAsyncUseCase<Void, None>() {

    override suspend fun execute(params: None): Result<Void> {
        val result = userRepository.logout()
        return when {
            result.hasFailed() -> Result.fail(result.failure())
            else -> Result.success()
        }
    }
}
