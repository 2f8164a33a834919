/*
 * Reports whether NFC is enabled by returning the source's isNfcEnabled answer unchanged and
 * synchronously, without wrapping it in a Result.
 */
package com.garlato.navitia.sdk.data.partners.business.nfc.workflow.base.nfclib

import com.garlato.navitia.sdk.data.partners.business.nfc.source.nfclib.NfcLibNfcSource
import com.garlato.navitia.sdk.data.partners.business.nfc.workflow.IsNfcEnabledWorkflow

open class BaseIsNfcEnabledNfcLib(protected val nfcLibNfcSource : NfcLibNfcSource) : IsNfcEnabledWorkflow {

    override fun value(): Boolean = nfcLibNfcSource.isNfcEnabled()
}
