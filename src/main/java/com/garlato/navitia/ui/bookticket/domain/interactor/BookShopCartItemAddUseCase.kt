/*
 * Adds a shop item to the cart through the repository. The params' item, quantity and date go to
 * addToCart, and the repository's outcome comes back rewrapped as a fresh Result of the item type.
 */
package com.garlato.navitia.ui.bookticket.domain.interactor

import com.garlato.navitia.sdk.engine.toolbox.base.BaseAsyncUseCase
import com.garlato.navitia.sdk.engine.toolbox.io.Result
import com.garlato.navitia.ui.bookticket.domain.BookShopItemDomain
import com.garlato.navitia.ui.bookticket.domain.repository.BookShopRepository
import java.util.Date
import javax.inject.Inject

class BookShopCartItemAddUseCase @Inject constructor(
    private val bookShopRepository: BookShopRepository
): BaseAsyncUseCase<BookShopItemDomain, BookShopCartItemAddUseCase.Params>() {

    override suspend fun execute(params: BookShopCartItemAddUseCase.Params): Result<BookShopItemDomain> {
        val result = bookShopRepository.addToCart(params.item, params.quantity, params.date)
        // A failed repository result passes its failure on into a new Result.fail. Any other
        // result is unwrapped with get() and rewrapped with Result.success.
        return when {
            result.hasFailed() -> Result.fail(result.failure())
            else -> Result.success(result.get())
        }
    }
    data class Params(
        val item: BookShopItemDomain,
        val quantity: Int? = null,
        val date: Date? = null
    )
}
