package com.garlato.navitia.sdk.data.partners

import com.garlato.navitia.sdk.data.partners.business.book.Order
import com.garlato.navitia.sdk.data.partners.business.book.interactor.GetOrders
import com.garlato.navitia.sdk.engine.toolbox.io.Result

/**
 * Callback provides result (list of orders) to the user callback
 *
 * @param result (list of orders)
 */
class GetOrdersCallback(
    private val params: GetOrders.Params
) : (Result<List<Order>>) -> Unit {
    /**
     * The result is forwarded as is, so a failed orders request stays distinct from an empty order
     * list.
     */
    override fun invoke(result: Result<List<Order>>) {
        params.callback.onResult(result)
    }
}
