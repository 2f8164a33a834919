/*
 * Opens the store through the NFC library source, and execute returns nothing, so callers get
 * neither an outcome nor a failure.
 */
package com.garlato.navitia.sdk.data.partners.business.nfc.workflow.base.nfclib

import com.garlato.navitia.sdk.data.partners.business.nfc.source.nfclib.NfcLibNfcSource
import com.garlato.navitia.sdk.data.partners.business.nfc.workflow.OpenStoreWorkflow

open class BaseOpenStoreNfcLib(protected val nfcLibNfcSource: NfcLibNfcSource) : OpenStoreWorkflow {

    override fun execute() {
        nfcLibNfcSource.openStore()
    }
}
