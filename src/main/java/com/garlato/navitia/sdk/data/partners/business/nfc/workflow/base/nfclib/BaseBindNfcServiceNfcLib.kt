/*
 * Binds the NFC library source as a workflow step: a failed bind result becomes a failure built
 * from the source's failure, and any other outcome becomes an empty success.
 */
package com.garlato.navitia.sdk.data.partners.business.nfc.workflow.base.nfclib

import com.garlato.navitia.sdk.data.partners.business.nfc.source.nfclib.NfcLibNfcSource
import com.garlato.navitia.sdk.data.partners.business.nfc.workflow.BindNfcServiceWorkflow
import com.garlato.navitia.sdk.data.partners.core.buildFailure
import com.garlato.navitia.sdk.engine.toolbox.io.Result

open class BaseBindNfcServiceNfcLib(protected val nfcLibNfcSource : NfcLibNfcSource) : BindNfcServiceWorkflow {

    override suspend fun execute(): Result<Void> {
        // Only the bind result's failure state is read, so success carries no payload.
        with(nfcLibNfcSource.bind()){
            if (hasFailed())
                return buildFailure(failure())
        }

        return Result.success()
    }
}
