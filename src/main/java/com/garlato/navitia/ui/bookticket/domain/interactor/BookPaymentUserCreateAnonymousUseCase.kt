/*
 * Creates an anonymous account through the user repository and reports only whether that worked. A
 * failure is passed on, and any other outcome becomes an empty success typed Void, because nothing
 * is read from the repository result.
 */
package com.garlato.navitia.ui.bookticket.domain.interactor

import com.garlato.navitia.sdk.engine.toolbox.base.BaseAsyncUseCase
import com.garlato.navitia.sdk.engine.toolbox.io.None
import com.garlato.navitia.sdk.engine.toolbox.io.Result
import com.garlato.navitia.ui.bookticket.domain.repository.UserRepository
import javax.inject.Inject

class BookPaymentUserCreateAnonymousUseCase @Inject constructor(
    private val userRepository: UserRepository
) : BaseAsyncUseCase<Void, None>() {

    override suspend fun execute(params: None): Result<Void> {
        val result = userRepository.createAnonymousAccount()
        return when {
            result.hasFailed() -> Result.fail(result.failure())
            else -> Result.success()
        }
    }
}
