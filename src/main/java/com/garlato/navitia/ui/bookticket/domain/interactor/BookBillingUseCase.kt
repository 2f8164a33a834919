/*
 * Fetches billing information from the basket repository without any input and turns the
 * repository result into a new Result. Its failure is passed on unchanged, and otherwise the
 * billing value is returned as a success.
 */
package com.garlato.navitia.ui.bookticket.domain.interactor

import com.garlato.navitia.sdk.engine.toolbox.base.BaseAsyncUseCase
import com.garlato.navitia.sdk.engine.toolbox.io.None
import com.garlato.navitia.sdk.engine.toolbox.io.Result
import com.garlato.navitia.ui.bookticket.domain.BillingDomain
import com.garlato.navitia.ui.bookticket.domain.repository.BookBasketRepository
import javax.inject.Inject

class BookBillingUseCase @Inject constructor(
    private val bookBasketRepository: BookBasketRepository
) : BaseAsyncUseCase<BillingDomain, None>() {

    override suspend fun execute(params: None): Result<BillingDomain> {
        val result = bookBasketRepository.billingInfo()
        return when {
            // This branch comes first, so get() runs only for a result that has not failed.
            result.hasFailed() -> Result.fail(result.failure())
            else -> Result.success(result.get())
        }
    }
}
