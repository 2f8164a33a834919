/*
 * On each call, reads the cart total VAT held by the shared CartManager instance and converts it
 * to a Price with the CCM toPrice mapper, without caching.
 */
package com.garlato.navitia.sdk.data.partners.business.book.workflow.base.ccm

import com.garlato.navitia.sdk.data.partners.business.book.Price
import com.garlato.navitia.sdk.data.partners.business.book.mapper.ccm.toPrice
import com.garlato.navitia.sdk.data.partners.business.book.workflow.CartTotalVatWorkflow
import com.garlato.navitia.sdk.data.partners.core.manager.CartManager

open class BaseCartTotalVatCcm : CartTotalVatWorkflow {
  override fun value(): Price {
    return CartManager.instance.cartTotalVat.toPrice()
  }
}
