/*
 * Adds a quantity of one product to the Hermaas cart through the book source and reports only
 * success or failure.
 */
package com.garlato.navitia.sdk.data.partners.business.book.workflow.base.hermaas

import com.garlato.navitia.sdk.data.partners.business.book.Product
import com.garlato.navitia.sdk.data.partners.business.book.interactor.AddToCart
import com.garlato.navitia.sdk.data.partners.business.book.source.hermaas.HermaasBookSource
import com.garlato.navitia.sdk.data.partners.business.book.workflow.AddToCartWorkflow
import com.garlato.navitia.sdk.data.partners.core.buildFailure
import com.garlato.navitia.sdk.engine.toolbox.io.Result

open class BaseAddToCartHermaas(
    protected val hermaasBookSource: HermaasBookSource
) : AddToCartWorkflow {

    override suspend fun execute(params: AddToCart.Params): Result<List<Product>> {
        val productId = params.productId.toInt()
        // The `as Int` cast fails at runtime if quantityToAdd is not an Int.
        val quantity = params.quantityToAdd as Int

        val result = hermaasBookSource.addToCart(productId, quantity)

        return if (result.hasFailed()) {
            // A source failure is passed on through buildFailure.
            buildFailure(result.failure())
        } else {
            // On success an empty list is returned, so callers get no product data from this call.
            Result.success(emptyList())
        }
    }
}
