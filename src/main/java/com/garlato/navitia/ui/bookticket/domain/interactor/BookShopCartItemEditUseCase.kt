/*
 * Edits a cart entry through the repository in the same way as the add use case. The params' item,
 * quantity and date go to editFromCart, and the repository's outcome comes back rewrapped as a
 * Result of the item type.
 */
package com.garlato.navitia.ui.bookticket.domain.interactor

import com.garlato.navitia.sdk.engine.toolbox.base.BaseAsyncUseCase
import com.garlato.navitia.sdk.engine.toolbox.io.Result
import com.garlato.navitia.ui.bookticket.domain.BookShopItemDomain
import com.garlato.navitia.ui.bookticket.domain.repository.BookShopRepository
import java.util.Date
import javax.inject.Inject

class BookShopCartItemEditUseCase @Inject constructor(
    private val bookShopRepository: BookShopRepository
): BaseAsyncUseCase<BookShopItemDomain, BookShopCartItemEditUseCase.Params>() {

    override suspend fun execute(params: BookShopCartItemEditUseCase.Params): Result<BookShopItemDomain> {
        with(params) {
            val result = bookShopRepository.editFromCart(item, quantity, date)
            return when {
                result.hasFailed() -> Result.fail(result.failure())
                else -> Result.success(result.get())
            }
        }
    }
    /**
     * Quantity and date default to null and are handed to editFromCart unchanged. No check is made
     * on them here.
     */
    data class Params(
        val item: BookShopItemDomain,
        val quantity: Int? = null,
        val date: Date? = null
    )
}
