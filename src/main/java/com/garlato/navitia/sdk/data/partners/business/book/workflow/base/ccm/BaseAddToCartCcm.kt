/*
 * Adds a product to the cart through the CCM book source, then rebuilds local cart and offer state
 * from the source's reply. The reply must hold a non-empty product contract list and at least as
 * many updated fare offers as products; otherwise the call fails with CCM_SVD_RELOAD. On success,
 * the local cart is dropped and DataManager's product list is replaced with the mapped offers. An
 * event carrying those offers is then posted on the default EventBus, and the mapped products are
 * returned.
 */
package com.garlato.navitia.sdk.data.partners.business.book.workflow.base.ccm

import com.garlato.navitia.sdk.data.partners.business.book.Product
import com.garlato.navitia.sdk.data.partners.business.book.interactor.AddToCart
import com.garlato.navitia.sdk.data.partners.business.book.mapper.ccm.fetchOfferToProducts
import com.garlato.navitia.sdk.data.partners.business.book.mapper.ccm.updateToProducts
import com.garlato.navitia.sdk.data.partners.business.book.source.ccm.CcmBookSource
import com.garlato.navitia.sdk.data.partners.business.book.source.ccm.bus.GetOfferAfterChangeInCartEvent
import com.garlato.navitia.sdk.data.partners.business.book.workflow.AddToCartWorkflow
import com.garlato.navitia.sdk.data.partners.core.ReturnCode
import com.garlato.navitia.sdk.data.partners.core.buildFailure
import com.garlato.navitia.sdk.data.partners.core.manager.CartManager
import com.garlato.navitia.sdk.data.partners.core.manager.DataManager
import com.garlato.navitia.sdk.engine.toolbox.io.Result
import org.greenrobot.eventbus.EventBus

open class BaseAddToCartCcm(protected val ccmBookSource: CcmBookSource) : AddToCartWorkflow {
  override suspend fun execute(params: AddToCart.Params): Result<List<Product>> {
    // A product id that is not numeric becomes null here and is passed to the source as null.
    val buyList = ccmBookSource.productAddToCart(params.productId.toIntOrNull(), params.quantityId, params.startDate)

    if (buyList.hasFailed()) {
      return buildFailure(buyList.failure())
    } else {
      val result = buyList.get()
      val productList = result.productContract
      val fareOffers = result.updatedFareOffer

      return if (productList.isNullOrEmpty() || fareOffers.isNullOrEmpty()) {
        buildFailure(ReturnCode.CCM_SVD_RELOAD)
      } else {
        // Example: 3 products with 2 fare offers fails, while 3 products with 3 or 4 offers
        // passes.
        if (fareOffers.size < productList.size) {
          buildFailure(ReturnCode.CCM_SVD_RELOAD)
        } else {
          // The local cart is cleared only after every check passes, so a rejected reply leaves it
          // untouched.
          CartManager.instance.dropLocalCart()
          val productListUpdated = productList.updateToProducts()
          val fareOffersUpdated = fareOffers.fetchOfferToProducts()
          // The offers are stored before the event is posted, so a subscriber reading DataManager
          // sees the new list.
          DataManager.instance.updateProductList(fareOffersUpdated)
          EventBus.getDefault()
              .post(GetOfferAfterChangeInCartEvent(fareOffersUpdated))

          Result.success(productListUpdated)
        }
      }
    }
  }
}
