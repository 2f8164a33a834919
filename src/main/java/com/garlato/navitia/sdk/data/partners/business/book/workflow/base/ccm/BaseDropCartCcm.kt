/*
 * Empties the cart in three steps: it clears the local cart in CartManager, clears the locally
 * held offers in DataManager, then asks the CCM book source to drop its cart. execute returns
 * nothing to the caller.
 */
package com.garlato.navitia.sdk.data.partners.business.book.workflow.base.ccm

import com.garlato.navitia.sdk.data.partners.business.book.source.ccm.CcmBookSource
import com.garlato.navitia.sdk.data.partners.business.book.workflow.DropCartWorkflow
import com.garlato.navitia.sdk.data.partners.core.manager.CartManager
import com.garlato.navitia.sdk.data.partners.core.manager.DataManager

/**
 * The source is an internal var, so code in the same module can replace it after construction.
 */
open class BaseDropCartCcm(internal var ccmBookSource: CcmBookSource) : DropCartWorkflow {
  override fun execute() {
    CartManager.instance.dropLocalCart()
    DataManager.instance.dropLocalOffers()
    ccmBookSource.productDropCart()
  }
}
