/*
 * Runs the source's eligibility check and reports it as a result with no payload: a failed check
 * becomes a failure built from the source's failure, and anything else an empty success.
 */
package com.garlato.navitia.sdk.data.partners.business.nfc.workflow.base.nfclib

import com.garlato.navitia.sdk.data.partners.business.nfc.source.nfclib.NfcLibNfcSource
import com.garlato.navitia.sdk.data.partners.business.nfc.workflow.CheckEligibilityWorkflow
import com.garlato.navitia.sdk.data.partners.core.buildFailure
import com.garlato.navitia.sdk.engine.toolbox.io.Result

open class BaseCheckEligibilityNfcLib(protected val nfcLibNfcSource : NfcLibNfcSource) : CheckEligibilityWorkflow {

    override suspend fun execute(): Result<Void> {
        with(nfcLibNfcSource.checkEligibility()){
            if (hasFailed())
                return buildFailure(failure())
        }

        // Reached only when the eligibility check did not report failure.
        return Result.success()
    }
}
