/*
 * Checks that the Hermaas source's in-memory cart holds items and, if it does, returns them mapped
 * to CartItem values; no network call is made.
 */
package com.garlato.navitia.sdk.data.partners.business.book.workflow.base.hermaas

import com.garlato.navitia.sdk.data.partners.business.book.CartItem
import com.garlato.navitia.sdk.data.partners.business.book.mapper.hermaas.toCartItems
import com.garlato.navitia.sdk.data.partners.business.book.source.hermaas.HermaasBookSource
import com.garlato.navitia.sdk.data.partners.business.book.workflow.ValidateCartWorkflow
import com.garlato.navitia.sdk.data.partners.core.ReturnCode
import com.garlato.navitia.sdk.data.partners.core.buildFailure
import com.garlato.navitia.sdk.engine.toolbox.io.Result

open class BaseValidateCartHermaas(
    protected val hermaasBookSource: HermaasBookSource
) : ValidateCartWorkflow {

    override suspend fun execute(): Result<List<CartItem>> {
        if (hermaasBookSource.cart.isEmpty()) {
            return buildFailure(ReturnCode.HERMAAS_EMPTY_CART)
        }

        // Reached only when the cart was non-empty at the check above; an empty cart returns
        // HERMAAS_EMPTY_CART instead.
        return Result.success(hermaasBookSource.cart.toCartItems())
    }
}
