/*
 * Removes a quantity of one product from the Hermaas cart, passing any failure from the source
 * through and otherwise reporting success.
 */
package com.garlato.navitia.sdk.data.partners.business.book.workflow.base.hermaas

import com.garlato.navitia.sdk.data.partners.business.book.Product
import com.garlato.navitia.sdk.data.partners.business.book.interactor.RemoveFromCart
import com.garlato.navitia.sdk.data.partners.business.book.source.hermaas.HermaasBookSource
import com.garlato.navitia.sdk.data.partners.business.book.workflow.RemoveFromCartWorkflow
import com.garlato.navitia.sdk.data.partners.core.buildFailure
import com.garlato.navitia.sdk.engine.toolbox.io.Result

open class BaseRemoveFromCartHermaas(
    protected val hermaasBookSource: HermaasBookSource
) : RemoveFromCartWorkflow {

    override suspend fun execute(params: RemoveFromCart.Params): Result<List<Product>> {
        val removeFromCartResponse =
            hermaasBookSource.removeFromCart(params.productId.toInt(), params.quantityToRemove)
        if (removeFromCartResponse.hasFailed()) {
            return buildFailure(removeFromCartResponse.failure())
        }

        // On success the product list is always empty because the response body is not read, so
        // callers can't get the cart's new contents from it.
        return Result.success(emptyList())
    }
}
