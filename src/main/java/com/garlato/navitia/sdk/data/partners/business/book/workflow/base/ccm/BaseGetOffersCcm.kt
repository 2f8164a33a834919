/*
 * Loads the user's fare offers from the CCM book source, maps them to products and keeps them in
 * DataManager, so later calls return the stored list without a fetch. A new load replaces the
 * stored list and drops the local cart.
 */
package com.garlato.navitia.sdk.data.partners.business.book.workflow.base.ccm

import com.garlato.navitia.sdk.data.partners.business.book.Product
import com.garlato.navitia.sdk.data.partners.business.book.interactor.GetOffers
import com.garlato.navitia.sdk.data.partners.business.book.mapper.ccm.fetchOfferToProducts
import com.garlato.navitia.sdk.data.partners.business.book.source.ccm.CcmBookSource
import com.garlato.navitia.sdk.data.partners.business.book.workflow.GetOffersWorkflow
import com.garlato.navitia.sdk.data.partners.core.buildFailure
import com.garlato.navitia.sdk.data.partners.core.base.ccm.CcmFareOffer
import com.garlato.navitia.sdk.data.partners.core.manager.CartManager
import com.garlato.navitia.sdk.data.partners.core.manager.DataManager
import com.garlato.navitia.sdk.engine.toolbox.io.Result

open class BaseGetOffersCcm(
    protected val ccmBookSource: CcmBookSource
) : GetOffersWorkflow {

    override suspend fun execute(params: GetOffers.Params): Result<List<Product>> {
        // The cached product list is reused unless it is empty or a reload is forced
        if (DataManager.instance.productList.isEmpty() || params.forceLoad) {
            // The fetch happens only when the stored list is empty or params.forceLoad is set.
            val result = ccmBookSource.productGetFareOfferList(params.userId, params.inAdaptedToCard)
            val productList = when {
                // The return inside the when exits execute early, so a failed fetch leaves the
                // stored list and the cart untouched.
                result.hasFailed() -> return buildFailure(result.failure())
                else -> {
                    // The shop timeout is set only after a successful fetch.
                    ccmBookSource.setShopTimeout()
                    val offer = result.get() as CcmFareOffer
                    (offer.productContract?.fetchOfferToProducts()).also {
                        // A null mapping result is stored as an empty list, so the next call
                        // fetches again even without forceLoad.
                        DataManager.instance.productList = (it ?: ArrayList<Product>()) as ArrayList<Product>
                        CartManager.instance.dropLocalCart()
                    }
                }
            }
            // orEmpty turns a missing product contract into an empty list for the caller.
            return Result.success(productList.orEmpty())
        }
        return Result.success(DataManager.instance.productList)
    }
}
