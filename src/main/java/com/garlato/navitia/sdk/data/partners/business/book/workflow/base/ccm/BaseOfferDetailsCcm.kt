/*
 * Fetches one offer's details from the CCM book source, maps them to a Product and stores it in
 * DataManager's product cache. The cached value is keyed by the product's own code rather than the
 * requested id.
 */
package com.garlato.navitia.sdk.data.partners.business.book.workflow.base.ccm

import com.garlato.navitia.sdk.data.partners.business.book.Product
import com.garlato.navitia.sdk.data.partners.business.book.interactor.OfferDetails
import com.garlato.navitia.sdk.data.partners.business.book.mapper.ccm.toProduct
import com.garlato.navitia.sdk.data.partners.business.book.source.ccm.CcmBookSource
import com.garlato.navitia.sdk.data.partners.business.book.workflow.OfferDetailsWorkflow
import com.garlato.navitia.sdk.data.partners.core.buildFailure
import com.garlato.navitia.sdk.data.partners.core.base.ccm.CcmProductDetails
import com.garlato.navitia.sdk.data.partners.core.manager.DataManager
import com.garlato.navitia.sdk.engine.toolbox.io.Result

open class BaseOfferDetailsCcm(
    protected val ccmBookSource: CcmBookSource
) : OfferDetailsWorkflow {

    override suspend fun execute(params: OfferDetails.Params): Result<Product> {
        // toInt throws NumberFormatException for a non-numeric id such as "A12", before any source
        // call, while the mapper still receives the original string.
        val offerId = params.productId.toInt()
        val result = ccmBookSource.productDetails(offerId)
        return when {
            result.hasFailed() -> buildFailure(result.failure())
            else -> {
                val product = (result.get() as CcmProductDetails).toProduct(params.productId) as Product
                // A second product with the same code overwrites the earlier cache entry.
                DataManager.instance.apply { productCache[product.codeProduct.toString()] = product }
                Result.success(product)
            }
        }
    }
}
