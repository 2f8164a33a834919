/*
 * Gives synchronous reads of the basket items and their price and VAT totals, plus a suspending
 * fetch of billing data returned in a Result.
 */
package com.garlato.navitia.ui.bookticket.domain.repository

import com.garlato.navitia.sdk.data.partners.business.book.Price
import com.garlato.navitia.sdk.engine.toolbox.io.Result
import com.garlato.navitia.ui.bookticket.domain.BillingDomain
import com.garlato.navitia.ui.bookticket.domain.BookBasketDomain

interface BookBasketRepository {

    fun items(): List<BookBasketDomain>
    fun totalPrice(): Price
    fun totalVat(): Price
    fun drop()

    suspend fun billingInfo(): Result<BillingDomain>
}
