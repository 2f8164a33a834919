/*
 * Resets local shop state by clearing the offers held by DataManager and then the cart held by
 * CartManager.
 */
package com.garlato.navitia.sdk.data.partners.business.book.workflow.base.ccm

import com.garlato.navitia.sdk.data.partners.business.book.source.ccm.CcmBookSource
import com.garlato.navitia.sdk.data.partners.business.book.workflow.ResetShopDataWorkflow
import com.garlato.navitia.sdk.data.partners.core.manager.CartManager
import com.garlato.navitia.sdk.data.partners.core.manager.DataManager

open class BaseResetShopDataCcm(
    internal var ccmBookSource: CcmBookSource
) : ResetShopDataWorkflow {

    /**
     * Both managers are shared through their instance singletons, so other readers of them see
     * empty offers and an empty cart afterwards.
     */
    override fun execute() {
        DataManager.instance.dropLocalOffers()
        CartManager.instance.dropLocalCart()
    }
}
