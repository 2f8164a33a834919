/*
 * Fetches the available Hermaas offers from the book source and maps them to Product.
 */
package com.garlato.navitia.sdk.data.partners.business.book.workflow.base.hermaas

import com.garlato.navitia.sdk.data.partners.business.book.Product
import com.garlato.navitia.sdk.data.partners.business.book.interactor.GetOffers
import com.garlato.navitia.sdk.data.partners.business.book.mapper.hermaas.toProducts
import com.garlato.navitia.sdk.data.partners.business.book.source.hermaas.HermaasBookSource
import com.garlato.navitia.sdk.data.partners.business.book.workflow.GetOffersWorkflow
import com.garlato.navitia.sdk.data.partners.core.buildFailure
import com.garlato.navitia.sdk.engine.toolbox.io.Result

open class BaseGetOffersHermaas(
    protected val hermaasBookSource: HermaasBookSource
) : GetOffersWorkflow {

    override suspend fun execute(params: GetOffers.Params): Result<List<Product>> {
        // The source call takes no arguments, so the offers do not depend on anything in the
        // params.
        val result = hermaasBookSource.getOffers()
        return if (result.hasFailed()) {
            // A source failure is forwarded through buildFailure without mapping.
            buildFailure(result.failure())
        } else {
            // The offers are converted with toProducts and returned as is, without being stored in
            // any manager.
            val products = result.get().toProducts()
            Result.success(products)
        }
    }
}
