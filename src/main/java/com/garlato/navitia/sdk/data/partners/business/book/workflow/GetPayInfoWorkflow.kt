/*
 * Suspend contract turning GetPayInfo.Params into a Result holding one BillingInfo, obtained
 * through BookWorkflowFactory.getPayInfo.
 */
package com.garlato.navitia.sdk.data.partners.business.book.workflow

import com.garlato.navitia.sdk.data.partners.business.book.BillingInfo
import com.garlato.navitia.sdk.data.partners.business.book.interactor.GetPayInfo
import com.garlato.navitia.sdk.engine.toolbox.io.Result

interface GetPayInfoWorkflow {
    suspend fun execute(params: GetPayInfo.Params): Result<BillingInfo>
}
