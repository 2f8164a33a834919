/*
 * Suspend contract turning OfferDetails.Params into a Result holding a single Product, unlike the
 * list-returning offer contract.
 */
package com.garlato.navitia.sdk.data.partners.business.book.workflow

import com.garlato.navitia.sdk.data.partners.business.book.Product
import com.garlato.navitia.sdk.data.partners.business.book.interactor.OfferDetails
import com.garlato.navitia.sdk.engine.toolbox.io.Result

interface OfferDetailsWorkflow {
    suspend fun execute(params: OfferDetails.Params): Result<Product>
}
