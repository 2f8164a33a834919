/*
 * Suspend contract turning GetOrders.Params into a Result holding a list of Order, requested
 * through BookWorkflowFactory.getOrders.
 */
package com.garlato.navitia.sdk.data.partners.business.book.workflow

import com.garlato.navitia.sdk.data.partners.business.book.Order
import com.garlato.navitia.sdk.data.partners.business.book.interactor.GetOrders
import com.garlato.navitia.sdk.engine.toolbox.io.Result

interface GetOrdersWorkflow {
    suspend fun execute(params: GetOrders.Params): Result<List<Order>>
}
