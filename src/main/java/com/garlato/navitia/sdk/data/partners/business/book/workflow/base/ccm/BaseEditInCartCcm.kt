/*
 * Changes a cart entry's quantity through the CCM book source and, on a valid reply, rebuilds
 * local cart and offer state in the same way as the add-to-cart flow. The new quantity is first
 * turned into a quantity id via DataManager. The reply must then hold non-empty products and at
 * least as many fare offers as products; otherwise the call fails with CCM_SVD_RELOAD. On success,
 * the local cart is dropped, DataManager's product list is replaced, an event is posted, and the
 * mapped products are returned.
 */
package com.garlato.navitia.sdk.data.partners.business.book.workflow.base.ccm

import com.garlato.navitia.sdk.data.partners.business.book.Product
import com.garlato.navitia.sdk.data.partners.business.book.interactor.EditInCart
import com.garlato.navitia.sdk.data.partners.business.book.mapper.ccm.fetchOfferToProducts
import com.garlato.navitia.sdk.data.partners.business.book.mapper.ccm.updateToProducts
import com.garlato.navitia.sdk.data.partners.business.book.source.ccm.CcmBookSource
import com.garlato.navitia.sdk.data.partners.business.book.source.ccm.bus.GetOfferAfterChangeInCartEvent
import com.garlato.navitia.sdk.data.partners.business.book.workflow.EditInCartWorkflow
import com.garlato.navitia.sdk.data.partners.core.ReturnCode
import com.garlato.navitia.sdk.data.partners.core.buildFailure
import com.garlato.navitia.sdk.data.partners.core.manager.CartManager
import com.garlato.navitia.sdk.data.partners.core.manager.DataManager
import com.garlato.navitia.sdk.engine.toolbox.io.Result
import org.greenrobot.eventbus.EventBus

open class BaseEditInCartCcm(protected val ccmBookSource: CcmBookSource) : EditInCartWorkflow {

  override suspend fun execute(params: EditInCart.Params): Result<List<Product>> {
    // With no new quantity, the quantity id stays null; otherwise DataManager looks it up from the
    // entry id and the new quantity.
    val quantityId = params.newQuantity?.let { newQuantity ->
      DataManager.instance.getProductQuantityId(params.id, newQuantity)
    }
    // An entry id that is not numeric becomes null before it reaches the source.
    val buyList = ccmBookSource.productEdit(params.id.toIntOrNull(), quantityId, params.startDate)

    if (buyList.hasFailed()) {
      return buildFailure(buyList.failure())
    } else {
      val result = buyList.get()
      val productList = result.productContract
      val fareOffers = result.updatedFareOffer

      return if (productList.isNullOrEmpty() || fareOffers.isNullOrEmpty()) {
        buildFailure(ReturnCode.CCM_SVD_RELOAD)
      } else {
        // Example: 2 products with 1 offer fails with CCM_SVD_RELOAD, while 2 products with 2
        // offers passes.
        if (fareOffers.size < productList.size) {
          buildFailure(ReturnCode.CCM_SVD_RELOAD)
        } else {
          // The local cart is cleared only once the reply has passed every check.
          CartManager.instance.dropLocalCart()
          val productListUpdated = productList.updateToProducts()
          val fareOffersUpdated = fareOffers.fetchOfferToProducts()
          DataManager.instance.updateProductList(fareOffersUpdated)
          EventBus.getDefault()
              .post(GetOfferAfterChangeInCartEvent(fareOffersUpdated))

          Result.success(productListUpdated)
        }
      }
    }
  }
}
