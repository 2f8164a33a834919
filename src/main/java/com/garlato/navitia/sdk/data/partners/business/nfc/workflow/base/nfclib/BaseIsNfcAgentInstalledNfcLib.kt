/*
 * Returns whether the NFC agent is installed as a synchronous Boolean, taken straight from the
 * source's isAgentInstalled with no Result wrapping.
 */
package com.garlato.navitia.sdk.data.partners.business.nfc.workflow.base.nfclib

import com.garlato.navitia.sdk.data.partners.business.nfc.source.nfclib.NfcLibNfcSource
import com.garlato.navitia.sdk.data.partners.business.nfc.workflow.IsNfcAgentInstalledWorkflow

open class BaseIsNfcAgentInstalledNfcLib(protected val nfcLibNfcSource: NfcLibNfcSource) : IsNfcAgentInstalledWorkflow {

    override fun value(): Boolean = nfcLibNfcSource.isAgentInstalled()
}
