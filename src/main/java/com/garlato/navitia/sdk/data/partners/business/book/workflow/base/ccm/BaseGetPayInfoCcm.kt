/*
 * Fetches payment information from the CCM book source and turns it into BillingInfo for the
 * caller.
 */
package com.garlato.navitia.sdk.data.partners.business.book.workflow.base.ccm

import com.garlato.navitia.sdk.data.partners.business.book.BillingInfo
import com.garlato.navitia.sdk.data.partners.business.book.interactor.GetPayInfo
import com.garlato.navitia.sdk.data.partners.business.book.mapper.ccm.toBillingInfo
import com.garlato.navitia.sdk.data.partners.business.book.source.ccm.CcmBookSource
import com.garlato.navitia.sdk.data.partners.business.book.workflow.GetPayInfoWorkflow
import com.garlato.navitia.sdk.data.partners.core.base.ccm.CcmPayInfos
import com.garlato.navitia.sdk.engine.toolbox.io.Result

open class BaseGetPayInfoCcm(
    protected val ccmBookSource: CcmBookSource
) : GetPayInfoWorkflow {

    override suspend fun execute(params: GetPayInfo.Params): Result<BillingInfo> {
        // The source call takes no arguments, so nothing in params changes what is fetched.
        val result = ccmBookSource.productGetPayInfos()
        return when {
            // A failure is passed on through Result.fail, and on success the value is cast to
            // CcmPayInfos, so the source must return that type.
            result.hasFailed() -> Result.fail(result.failure())
            else -> Result.success((result.get() as CcmPayInfos).toBillingInfo())
        }
    }
}
