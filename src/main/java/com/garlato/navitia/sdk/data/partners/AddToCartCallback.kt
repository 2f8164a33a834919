package com.garlato.navitia.sdk.data.partners

import com.garlato.navitia.sdk.data.partners.business.book.Product
import com.garlato.navitia.sdk.data.partners.business.book.interactor.AddToCart
import com.garlato.navitia.sdk.engine.toolbox.io.Result

/**
 * Callback provides result (add to cart result) to the user callback
 *
 * @param result (list of products)
 */
class AddToCartCallback(
    private val params: AddToCart.Params
) : (Result<List<Product>>) -> Unit {
    /**
     * The result, success or failure, is passed to the caller's callback unchanged, so add-to-cart
     * errors reach the user as they are.
     */
    override fun invoke(result: Result<List<Product>>) {
        params.callback.onResult(result)
    }
}
