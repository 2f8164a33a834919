/*
 * Suspend contract turning GetOffers.Params into a Result holding a list of Product, built by
 * BookWorkflowFactory.getOffers.
 */
package com.garlato.navitia.sdk.data.partners.business.book.workflow

import com.garlato.navitia.sdk.data.partners.business.book.Product
import com.garlato.navitia.sdk.data.partners.business.book.interactor.GetOffers
import com.garlato.navitia.sdk.engine.toolbox.io.Result

interface GetOffersWorkflow {
    suspend fun execute(params: GetOffers.Params): Result<List<Product>>
}
