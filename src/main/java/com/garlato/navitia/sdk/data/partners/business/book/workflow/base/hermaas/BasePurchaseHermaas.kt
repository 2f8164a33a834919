/*
 * Places a purchase with the Hermaas book source for the stored customer id and maps the response
 * to Purchasing. execute checks its inputs in order, first the customer id in prefs and then a
 * non-blank emailOrJourney. If either is missing, it returns a failure before any network call. It
 * then calls orderMaas and passes any failure from it through unchanged.
 */
package com.garlato.navitia.sdk.data.partners.business.book.workflow.base.hermaas

import com.garlato.navitia.sdk.data.partners.business.book.Purchasing
import com.garlato.navitia.sdk.data.partners.business.book.interactor.Purchase
import com.garlato.navitia.sdk.data.partners.business.book.mapper.hermaas.toPurchasing
import com.garlato.navitia.sdk.data.partners.business.book.source.hermaas.HermaasBookSource
import com.garlato.navitia.sdk.data.partners.business.book.source.hermaas.HermaasPurchasing
import com.garlato.navitia.sdk.data.partners.business.book.workflow.PurchaseWorkflow
import com.garlato.navitia.sdk.data.partners.core.ReturnCode
import com.garlato.navitia.sdk.data.partners.core.buildFailure
import com.garlato.navitia.sdk.engine.toolbox.io.Failure
import com.garlato.navitia.sdk.engine.toolbox.io.Result

open class BasePurchaseHermaas(
    protected val hermaasBookSource: HermaasBookSource
) : PurchaseWorkflow {

    override suspend fun execute(params: Purchase.Params): Result<Purchasing> {
        val hofundCustomerId =
            hermaasBookSource.prefs.getString("hofundCustomerId", true)
                ?: return buildFailure(ReturnCode.HOFUND_CUSTOMER_ID_NOT_FOUND)

        // A whitespace-only value such as "  " counts as blank and is rejected with
        // INTERNAL_ERROR.
        if (params.emailOrJourney.isBlank()) {
            return buildFailure(
                Failure().apply {
                    code = ReturnCode.INTERNAL_ERROR
                    reason = "emailOrJourney is blank"
                }
            )
        }

        // The id is stored as a string in prefs and is converted to Int here for orderMaas.
        val orderMaasResponse = hermaasBookSource.orderMaas(
            customerId = hofundCustomerId.toInt(),
            emailOrJourney = params.emailOrJourney
        )

        if (orderMaasResponse.hasFailed()) {
            return buildFailure(orderMaasResponse.failure())
        }

        return Result.success(orderMaasResponse.get().toPurchasing())
    }
}
