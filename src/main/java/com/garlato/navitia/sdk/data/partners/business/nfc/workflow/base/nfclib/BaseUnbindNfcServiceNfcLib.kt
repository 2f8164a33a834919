/*
 * Unbinds the NFC service by calling unbindMelrodex on the shared NfcLibNfcSource, and returns no
 * result to the caller.
 */
package com.garlato.navitia.sdk.data.partners.business.nfc.workflow.base.nfclib

import com.garlato.navitia.sdk.data.partners.business.nfc.source.nfclib.NfcLibNfcSource
import com.garlato.navitia.sdk.data.partners.business.nfc.workflow.UnbindNfcServiceWorkflow

open class BaseUnbindNfcServiceNfcLib(
    protected val nfcLibNfcSource: NfcLibNfcSource,
) : UnbindNfcServiceWorkflow {
  override fun execute() {
    nfcLibNfcSource.unbindMelrodex()
  }
}
