/*
 * Declares the shop side of booking: load offers for a portal id, fetch one offer's detail, then
 * add, edit or remove offers in the cart before validateCart. The cart calls suspend and return a
 * Result carrying the updated BookShopItemDomain. paymentUrl, hasOffersTimedOut and reset are
 * plain synchronous calls.
 */
package com.garlato.navitia.ui.bookticket.domain.repository

import com.garlato.navitia.sdk.engine.toolbox.io.Result
import com.garlato.navitia.ui.bookticket.domain.BookProductDomain
import com.garlato.navitia.ui.bookticket.domain.BookShopItemDomain
import java.util.Date

interface BookShopRepository {

    fun paymentUrl(): String

    fun hasOffersTimedOut(): Boolean

    suspend fun getOffers(portalTechnicalId: String,
                          inAdaptedToCard: Boolean,
                          forceLoad: Boolean): Result<List<BookShopItemDomain>>

    suspend fun getOfferDetail(entity: BookShopItemDomain): Result<BookProductDomain>

    suspend fun addToCart(entity: BookShopItemDomain,
                          quantity: Int?,
                          date: Date?): Result<BookShopItemDomain>
    suspend fun editFromCart(entity: BookShopItemDomain,
                             quantity: Int?,
                             date: Date?): Result<BookShopItemDomain>
    /**
     * Unlike addToCart and editFromCart, this call needs a non-null quantity and takes no date.
     */
    suspend fun removeFromCart(entity: BookShopItemDomain,
                               quantity: Int): Result<BookShopItemDomain>
    suspend fun validateCart(): Result<Boolean>

    fun reset()
}
