/*
 * Asks the source to install the cardlet and maps the outcome to a result with no payload, passing
 * the source's failure to buildFailure when installation fails.
 */
package com.garlato.navitia.sdk.data.partners.business.nfc.workflow.base.nfclib

import com.garlato.navitia.sdk.data.partners.business.nfc.source.nfclib.NfcLibNfcSource
import com.garlato.navitia.sdk.data.partners.business.nfc.workflow.InstallCardletWorkflow
import com.garlato.navitia.sdk.data.partners.core.buildFailure
import com.garlato.navitia.sdk.engine.toolbox.io.Result

open class BaseInstallCardletNfcLib(protected val nfcLibNfcSource : NfcLibNfcSource) : InstallCardletWorkflow {

    override suspend fun execute(): Result<Void> {
        with(nfcLibNfcSource.installCardlet()){
            if (hasFailed())
                return buildFailure(this.failure())
        }
        // Reached only when installCardlet did not report failure, and its result is discarded.
        return Result.success()
    }
}
