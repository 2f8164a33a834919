/*
 * Removes one product from the CCM cart through the book source and rebuilds local state from what
 * the source sends back. On success it clears the local cart and maps the returned contracts to
 * the products it returns. It also maps the updated fare offers into DataManager's product list
 * and posts them on the default EventBus. When the response and the local cart don't line up, it
 * returns a CCM_SVD_RELOAD failure instead.
 */
package com.garlato.navitia.sdk.data.partners.business.book.workflow.base.ccm

import com.garlato.navitia.sdk.data.partners.business.book.Product
import com.garlato.navitia.sdk.data.partners.business.book.interactor.RemoveFromCart
import com.garlato.navitia.sdk.data.partners.business.book.mapper.ccm.fetchOfferToProducts
import com.garlato.navitia.sdk.data.partners.business.book.mapper.ccm.updateToProducts
import com.garlato.navitia.sdk.data.partners.business.book.source.ccm.CcmBookSource
import com.garlato.navitia.sdk.data.partners.business.book.source.ccm.bus.GetOfferAfterChangeInCartEvent
import com.garlato.navitia.sdk.data.partners.business.book.workflow.RemoveFromCartWorkflow
import com.garlato.navitia.sdk.data.partners.core.ReturnCode
import com.garlato.navitia.sdk.data.partners.core.base.ccm.CcmContract
import com.garlato.navitia.sdk.data.partners.core.buildFailure
import com.garlato.navitia.sdk.data.partners.core.manager.CartManager
import com.garlato.navitia.sdk.data.partners.core.manager.DataManager
import com.garlato.navitia.sdk.engine.toolbox.io.Result
import org.greenrobot.eventbus.EventBus

open class BaseRemoveFromCartCcm(
    protected val ccmBookSource: CcmBookSource
) : RemoveFromCartWorkflow {

    override suspend fun execute(params: RemoveFromCart.Params): Result<List<Product>> {
        // The product id from the params is turned into the integer contract id that the source's
        // productRemoveFromCart expects.
        val productContractId = params.productId.toInt()
        val result = ccmBookSource.productRemoveFromCart(productContractId)
        return if (result.hasFailed()) {
            // A failure from the source is passed on unchanged, and no local state is touched.
            buildFailure(result.failure())
        } else {
            val product = result.get()
            val productContract = product.productContract
            val updatedOfferList = product.updatedFareOffer

            // No contracts came back while the local cart still holds more than one item, so the
            // response can't describe the cart. For example, with 2 cart items and a null contract
            // list, the result is a reload failure.
            if (productContract.isNullOrEmpty() && CartManager.instance.getCartItems().size > 1) {
                buildFailure(ReturnCode.CCM_SVD_RELOAD)
            } else if (!updatedOfferList.isNullOrEmpty()) {
                // A null contract list counts as empty. Removing the last item with a non-empty
                // offer list therefore succeeds with an empty product list.
                val contracts = (productContract ?: emptyList<CcmContract>()) as List<CcmContract>
                val offers = updatedOfferList as List<CcmContract>

                // Each contract is expected to have at least one offer. For example, 3 contracts
                // and 2 offers gives a reload failure.
                if (offers.size < contracts.size) {
                    buildFailure(ReturnCode.CCM_SVD_RELOAD)
                } else {
                    // Réinitialise de panier et la liste des produits
                    CartManager.instance.dropLocalCart()
                    val products = contracts.updateToProducts()
                    // The offer-derived products go to DataManager and the event bus. The returned
                    // value is the contract-derived list built just above.
                    offers.fetchOfferToProducts().also {
                        DataManager.instance.updateProductList(it)
                        EventBus.getDefault().post(GetOfferAfterChangeInCartEvent(it))
                    }

                    Result.success(products)
                }
            } else {
                // A null or empty offer list also ends in a reload failure.
                buildFailure(ReturnCode.CCM_SVD_RELOAD)
            }
        }
    }
}
