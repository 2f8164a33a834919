package com.garlato.navitia.sdk.data.partners

import com.garlato.navitia.sdk.data.partners.business.book.Product
import com.garlato.navitia.sdk.data.partners.business.book.interactor.EditInCart
import com.garlato.navitia.sdk.engine.toolbox.io.Result

/**
 * Callback provides result (edit in cart result) to the user callback
 *
 * @param result (list of products)
 */
class EditInCartCallback(
    private val params: EditInCart.Params
) : (Result<List<Product>>) -> Unit {
    /**
     * The result, success or failure, is passed to the caller's callback unchanged, so edit errors
     * reach the user.
     */
    override fun invoke(result: Result<List<Product>>) {
        params.callback.onResult(result)
    }
}
