/*
 * Empties the Hermaas cart by delegating to the source.
 */
package com.garlato.navitia.sdk.data.partners.business.book.workflow.base.hermaas

import com.garlato.navitia.sdk.data.partners.business.book.source.hermaas.HermaasBookSource
import com.garlato.navitia.sdk.data.partners.business.book.workflow.DropCartWorkflow

open class BaseDropCartHermaas(
        protected val hermaasBookSource: HermaasBookSource
) : DropCartWorkflow {

    /**
     * Only the source's cart is reset. Local CartManager or DataManager state is not touched here.
     */
    override fun execute() {
        hermaasBookSource.resetCart()
    }
}
