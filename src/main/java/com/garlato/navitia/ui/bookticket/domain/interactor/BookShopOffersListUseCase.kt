/*
 * Asks the book shop repository for offers, using the portal id, the card-adaptation flag and the
 * force-load flag from Params. It returns the resulting list as a Result.
 */
package com.garlato.navitia.ui.bookticket.domain.interactor

import com.garlato.navitia.sdk.engine.toolbox.base.BaseAsyncUseCase
import com.garlato.navitia.sdk.engine.toolbox.io.Result
import com.garlato.navitia.ui.bookticket.domain.BookShopItemDomain
import com.garlato.navitia.ui.bookticket.domain.repository.BookShopRepository
import javax.inject.Inject

class BookShopOffersListUseCase @Inject constructor(
    private val bookShopRepository: BookShopRepository
) : BaseAsyncUseCase<List<BookShopItemDomain>, BookShopOffersListUseCase.Params>() {

    override suspend fun execute(params: Params): Result<List<BookShopItemDomain>> {
        // The bare return inside the chain lambda exits execute itself. So whenever chain runs the
        // lambda, the offers list is wrapped in a fresh success.
        return bookShopRepository.getOffers(
            portalTechnicalId = params.portalTechnicalId,
            inAdaptedToCard = params.inAdaptedToCard,
            forceLoad = params.forceLoad
        ).chain { productsList ->
            return Result.success(productsList)
        }
    }

    /**
     * Every field has a default. A no-argument Params therefore asks for portal "0", with card
     * adaptation off and no forced load.
     */
    data class Params(
        val portalTechnicalId: String = "0",
        val inAdaptedToCard: Boolean = false,
        val forceLoad: Boolean = false
    )
}
