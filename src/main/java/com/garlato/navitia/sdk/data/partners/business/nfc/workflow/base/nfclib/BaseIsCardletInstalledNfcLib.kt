/*
 * Decides whether the cardlet is installed by binding the source, authenticating, and then either
 * answering true at once or asking for the service instance status. Once bind succeeds, every exit
 * path calls unbindMelrodex before returning, whether the answer is a failure or a Boolean.
 */
package com.garlato.navitia.sdk.data.partners.business.nfc.workflow.base.nfclib

import com.garlato.navitia.sdk.data.partners.business.nfc.source.nfclib.NfcLibNfcSource
import com.garlato.navitia.sdk.data.partners.business.nfc.workflow.IsCardletInstalledWorkflow
import com.garlato.navitia.sdk.data.partners.core.buildFailure
import com.garlato.navitia.sdk.engine.toolbox.io.Result

open class BaseIsCardletInstalledNfcLib(protected val nfcLibNfcSource: NfcLibNfcSource) : IsCardletInstalledWorkflow {

    override suspend fun execute(): Result<Boolean> {
        // A failed bind returns before any unbind call is made.
        with(nfcLibNfcSource.bind()){
            if (hasFailed())
                return buildFailure(this.failure())
        }

        with(nfcLibNfcSource.authenticate()){
            if (hasFailed()) {
                nfcLibNfcSource.unbindMelrodex()
                return buildFailure(this.failure())
            }
        }

        // When eligibility checking is off, the cardlet is reported as installed without querying
        // its status.
        if (!nfcLibNfcSource.shouldCheckEligibility()) {
            nfcLibNfcSource.unbindMelrodex()
            return Result.success(true)
        }

        with(nfcLibNfcSource.getServiceNfcInstanceStatus()){
            if (hasFailed()) {
                nfcLibNfcSource.unbindMelrodex()
                return buildFailure(this.failure())
            }

            nfcLibNfcSource.unbindMelrodex()
            // The status result's value becomes the Boolean answer.
            return Result.success(this.get())
        }
    }
}
