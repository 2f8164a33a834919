/*
 * Validates the CCM cart by returning the items currently held in the local CartManager.
 */
package com.garlato.navitia.sdk.data.partners.business.book.workflow.base.ccm

import com.garlato.navitia.sdk.data.partners.business.book.CartItem
import com.garlato.navitia.sdk.data.partners.business.book.source.ccm.CcmBookSource
import com.garlato.navitia.sdk.data.partners.business.book.workflow.ValidateCartWorkflow
import com.garlato.navitia.sdk.data.partners.core.manager.CartManager
import com.garlato.navitia.sdk.engine.toolbox.io.Result

open class BaseValidateCartCcm(
    protected val ccmBookSource: CcmBookSource
) : ValidateCartWorkflow {

    /**
     * The source is not called here. The result is always a success wrapping the local cart items,
     * so an empty cart gives a successful empty list.
     */
    override suspend fun execute(): Result<List<CartItem>> {
        return Result.success(CartManager.instance.getCartItems())
    }
}
