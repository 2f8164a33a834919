/*
 * Exposes the current booking cart held by the Partners singleton as domain data. Items, totals
 * and dropping the cart are plain synchronous reads or calls on that shared instance. Billing
 * information is fetched through a callback-based call, bridged into a suspend function by
 * awaitCallback and converted to a Result.
 */
package com.garlato.navitia.ui.bookticket.data.repository

import com.garlato.navitia.sdk.data.partners.Partners
import com.garlato.navitia.sdk.data.partners.business.book.BillingInfo
import com.garlato.navitia.sdk.data.partners.business.book.CartItem
import com.garlato.navitia.sdk.data.partners.business.book.Price
import com.garlato.navitia.sdk.data.partners.business.book.interactor.GetPayInfo
import com.garlato.navitia.sdk.engine.toolbox.io.Result
import com.garlato.navitia.sdk.engine.toolbox.io.awaitCallback
import com.garlato.navitia.ui.bookticket.data.toBillingDomain
import com.garlato.navitia.ui.bookticket.data.toBookBasketDomains
import com.garlato.navitia.ui.bookticket.domain.BillingDomain
import com.garlato.navitia.ui.bookticket.domain.BookBasketDomain
import com.garlato.navitia.ui.bookticket.domain.repository.BookBasketRepository

import javax.inject.Inject

class PartnersBookBasketRepository @Inject constructor() : BookBasketRepository {

    /**
     * The unchecked cast lets the list mapper run on CartItem elements.
     */
    override fun items(): List<BookBasketDomain> =
        (Partners.getInstance().cartItems() as List<CartItem>).toBookBasketDomains()

    override fun totalPrice(): Price =
        Partners.getInstance().cartTotalPrice()

    override fun totalVat(): Price =
        Partners.getInstance().cartTotalVat()

    override fun drop() = Partners.getInstance().dropCart()

    override suspend fun billingInfo(): Result<BillingDomain> {
        val params = GetPayInfo.Params()
        // The callback is attached to the params before getPayInfo runs, so the reply has
        // somewhere to go when it arrives.
        val nativeResult = awaitCallback<BillingInfo> {
            params.attach(it)
            Partners.getInstance().getPayInfo(params)
        }
        // A failure is passed through unchanged; only success is mapped to a BillingDomain.
        return if (nativeResult.hasFailed()) {
            Result.fail(nativeResult.failure())
        } else {
            Result.success(nativeResult.get().toBillingDomain())
        }
    }
}
