/*
 * Exposes the Hermaas source's current cart as a list of CartItem.
 */
package com.garlato.navitia.sdk.data.partners.business.book.workflow.base.hermaas

import com.garlato.navitia.sdk.data.partners.business.book.CartItem
import com.garlato.navitia.sdk.data.partners.business.book.mapper.hermaas.toCartItems
import com.garlato.navitia.sdk.data.partners.business.book.source.hermaas.HermaasBookSource
import com.garlato.navitia.sdk.data.partners.business.book.workflow.CartWorkflow

open class BaseCartHermaas(
    protected val hermaasBookSource: HermaasBookSource
) : CartWorkflow {

    /**
     * The mapping runs on each call, so the result follows whatever cart the source holds at that
     * moment.
     */
    override fun value(): List<CartItem> {
        return hermaasBookSource.cart.toCartItems()
    }
}
