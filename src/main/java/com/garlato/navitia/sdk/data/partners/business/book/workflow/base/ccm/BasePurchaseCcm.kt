/*
 * Sends a purchase request to the CCM book source with the buyer's identity, contact and billing
 * address, and maps the answer to Purchasing. A blank emailOrJourney is rejected locally, so no
 * request is sent in that case.
 */
package com.garlato.navitia.sdk.data.partners.business.book.workflow.base.ccm

import com.garlato.navitia.sdk.data.partners.business.account.Address
import com.garlato.navitia.sdk.data.partners.business.book.Purchasing
import com.garlato.navitia.sdk.data.partners.business.book.interactor.Purchase
import com.garlato.navitia.sdk.data.partners.business.book.mapper.ccm.toPurchasing
import com.garlato.navitia.sdk.data.partners.business.book.source.ccm.CcmBookSource
import com.garlato.navitia.sdk.data.partners.business.book.workflow.PurchaseWorkflow
import com.garlato.navitia.sdk.data.partners.core.PartnersFailure
import com.garlato.navitia.sdk.data.partners.core.ReturnCode
import com.garlato.navitia.sdk.data.partners.core.buildFailure
import com.garlato.navitia.sdk.data.partners.core.base.ccm.CcmPurchasing
import com.garlato.navitia.sdk.engine.toolbox.io.Result

open class BasePurchaseCcm(
    protected val ccmBookSource: CcmBookSource
) : PurchaseWorkflow {

    override suspend fun execute(params: Purchase.Params): Result<Purchasing> {
        // isBlank is true for empty or whitespace-only text, so "  " fails here with
        // INTERNAL_ERROR and the reason text.
        if (params.emailOrJourney.isBlank()) {
            return buildFailure(
                PartnersFailure().apply {
                    code = ReturnCode.INTERNAL_ERROR
                    reason = "emailOrJourney is blank"
                }
            )
        } else {
            // The address fields are passed to Address by position, so their order must match its
            // constructor. saveBillingInfo goes to the source unchanged.
            val result = ccmBookSource.productPurchase(
                params.civility,
                params.firstName,
                params.lastName,
                params.emailOrJourney,
                Address(
                    params.roadNumber, params.bisTer, params.roadType, params.roadName,
                    params.addressPrecision, params.postalCode, params.city
                ),
                params.saveBillingInfo
            )
            // On success the value is cast to CcmPurchasing, so the source must return that type.
            // Failures go through buildFailure.
            return when {
                result.hasFailed() -> buildFailure(result.failure())
                else -> Result.success((result.get() as CcmPurchasing).toPurchasing())
            }
        }
    }
}
