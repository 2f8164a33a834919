/*
 * Calls unregisterInstallBroadcast on NfcLibNfcSource, the counterpart of the registration made in
 * BaseRegisterInstallBroadcastNfcLib, and returns nothing to the caller.
 */
package com.garlato.navitia.sdk.data.partners.business.nfc.workflow.base.nfclib

import com.garlato.navitia.sdk.data.partners.business.nfc.source.nfclib.NfcLibNfcSource
import com.garlato.navitia.sdk.data.partners.business.nfc.workflow.UnregisterInstallBroadcastWorkflow

open class BaseUnregisterInstallBroadcastNfcLib(
    protected val nfcLibNfcSource: NfcLibNfcSource,
) : UnregisterInstallBroadcastWorkflow {
  override fun execute() {
    nfcLibNfcSource.unregisterInstallBroadcast()
  }
}
