/*
 * Suspend contract that takes AddToCart.Params and returns a list of Product wrapped in a Result.
 */
package com.garlato.navitia.sdk.data.partners.business.book.workflow

import com.garlato.navitia.sdk.data.partners.business.book.Product
import com.garlato.navitia.sdk.data.partners.business.book.interactor.AddToCart
import com.garlato.navitia.sdk.engine.toolbox.io.Result

interface AddToCartWorkflow {
    suspend fun execute(params: AddToCart.Params): Result<List<Product>>
}
