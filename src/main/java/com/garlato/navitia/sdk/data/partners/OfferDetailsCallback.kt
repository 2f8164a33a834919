package com.garlato.navitia.sdk.data.partners

import com.garlato.navitia.sdk.data.partners.business.book.Product
import com.garlato.navitia.sdk.data.partners.business.book.interactor.OfferDetails
import com.garlato.navitia.sdk.engine.toolbox.io.Result

/**
 * Callback provides result (Product) to the user callback
 *
 * @param result (Product)
 */
class OfferDetailsCallback(
    private val params: OfferDetails.Params
) : (Result<Product>) -> Unit {
    /**
     * The result is forwarded unchanged; a failed details request reaches the user as a failure,
     * not as a product.
     */
    override fun invoke(result: Result<Product>) {
        params.callback.onResult(result)
    }
}
