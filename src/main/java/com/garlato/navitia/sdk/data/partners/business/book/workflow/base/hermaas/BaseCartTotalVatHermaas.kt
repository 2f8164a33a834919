/*
 * Exposes the Hermaas cart's total VAT, converted from the source's HermaasPrice.
 */
package com.garlato.navitia.sdk.data.partners.business.book.workflow.base.hermaas

import com.garlato.navitia.sdk.data.partners.business.book.Price
import com.garlato.navitia.sdk.data.partners.business.book.mapper.hermaas.toPrice
import com.garlato.navitia.sdk.data.partners.business.book.source.hermaas.HermaasBookSource
import com.garlato.navitia.sdk.data.partners.business.book.source.hermaas.HermaasPrice
import com.garlato.navitia.sdk.data.partners.business.book.workflow.CartTotalVatWorkflow

open class BaseCartTotalVatHermaas(
        protected val hermaasBookSource: HermaasBookSource
) : CartTotalVatWorkflow {

    override fun value(): Price {
        // The property is read twice and cast explicitly because Kotlin cannot smart-cast a
        // property of another class. A non-HermaasPrice value makes the cast fail.
        return if (hermaasBookSource.cartTotalVat != null) {
            (hermaasBookSource.cartTotalVat as HermaasPrice).toPrice()
        } else {
            // A null VAT gives a default Price() rather than an error.
            Price()
        }
    }
}
