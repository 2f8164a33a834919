/*
 * Removes a quantity of an item from the cart through the repository. The outcome comes back
 * rewrapped as a Result of the item type.
 */
package com.garlato.navitia.ui.bookticket.domain.interactor

import com.garlato.navitia.sdk.engine.toolbox.base.BaseAsyncUseCase
import com.garlato.navitia.sdk.engine.toolbox.io.Result
import com.garlato.navitia.ui.bookticket.domain.BookShopItemDomain
import com.garlato.navitia.ui.bookticket.domain.repository.BookShopRepository
import javax.inject.Inject

class BookShopCartItemRemoveUseCase @Inject constructor(
    private val bookShopRepository: BookShopRepository
): BaseAsyncUseCase<BookShopItemDomain, BookShopCartItemRemoveUseCase.Params>() {

    override suspend fun execute(params: BookShopCartItemRemoveUseCase.Params): Result<BookShopItemDomain> {
        with(params) {
            val result = bookShopRepository.removeFromCart(item, quantity)
            return when {
                result.hasFailed() -> Result.fail(result.failure())
                else -> Result.success(result.get())
            }
        }
    }

    /**
     * Unlike the add and edit params, quantity here is non-null and defaults to 1, and no date is
     * taken. So Params(item) passes 1 to removeFromCart.
     */
    data class Params(
        val item: BookShopItemDomain,
        val quantity: Int = 1
    )
}
