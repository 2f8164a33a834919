/*
 * Asks the repository for the offer detail of a shop item. The input is a BookShopItemDomain, but
 * the Result carries a BookProductDomain.
 */
package com.garlato.navitia.ui.bookticket.domain.interactor

import com.garlato.navitia.sdk.engine.toolbox.base.BaseAsyncUseCase
import com.garlato.navitia.sdk.engine.toolbox.io.Result
import com.garlato.navitia.ui.bookticket.domain.BookProductDomain
import com.garlato.navitia.ui.bookticket.domain.BookShopItemDomain
import com.garlato.navitia.ui.bookticket.domain.repository.BookShopRepository
import javax.inject.Inject

class BookShopOfferDetailUseCase @Inject constructor(
    private val bookShopRepository: BookShopRepository
): BaseAsyncUseCase<BookProductDomain, BookShopOfferDetailUseCase.Params>() {

    override suspend fun execute(params: BookShopOfferDetailUseCase.Params): Result<BookProductDomain> {
        with(params) {
            val result = bookShopRepository.getOfferDetail(bookShopItemDomain)
            // On failure, the repository's failure is carried into a new Result.fail. Otherwise
            // get() yields the product, which is rewrapped with Result.success.
            return when {
                result.hasFailed() -> Result.fail(result.failure())
                else -> Result.success(result.get())
            }
        }
    }
    data class Params(
        val bookShopItemDomain: BookShopItemDomain
    )
}
