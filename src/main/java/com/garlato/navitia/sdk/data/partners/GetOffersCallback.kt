package com.garlato.navitia.sdk.data.partners

import com.garlato.navitia.sdk.data.partners.business.book.Product
import com.garlato.navitia.sdk.data.partners.business.book.interactor.GetOffers
import com.garlato.navitia.sdk.engine.toolbox.io.Result

/**
 * Callback provides result (list of products) to the user callback
 *
 * @param result (list of products)
 */
class GetOffersCallback(
    private val params: GetOffers.Params
) : (Result<List<Product>>) -> Unit {
    /**
     * The result is forwarded as is, so a failed offers request stays distinct from an empty
     * product list.
     */
    override fun invoke(result: Result<List<Product>>) {
        params.callback.onResult(result)
    }
}
