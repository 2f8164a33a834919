/*
 * Supplies the current cart items from the shared CartManager instance. The CCM book source passed
 * to the constructor is kept as a protected field but is not consulted when reading the cart.
 */
package com.garlato.navitia.sdk.data.partners.business.book.workflow.base.ccm

import com.garlato.navitia.sdk.data.partners.business.book.CartItem
import com.garlato.navitia.sdk.data.partners.business.book.source.ccm.CcmBookSource
import com.garlato.navitia.sdk.data.partners.business.book.workflow.CartWorkflow
import com.garlato.navitia.sdk.data.partners.core.manager.CartManager

open class BaseCartCcm(protected val ccmBookSource: CcmBookSource) : CartWorkflow {
  override fun value(): List<CartItem> {
    return CartManager.instance.getCartItems()
  }
}
