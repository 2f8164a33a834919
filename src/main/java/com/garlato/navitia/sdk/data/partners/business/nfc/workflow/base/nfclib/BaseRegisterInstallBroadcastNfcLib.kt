/*
 * Passes the install listener from the params to NfcLibNfcSource and returns nothing;
 * BaseUnregisterInstallBroadcastNfcLib calls the matching unregister on the same source.
 */
package com.garlato.navitia.sdk.data.partners.business.nfc.workflow.base.nfclib

import com.garlato.navitia.sdk.data.partners.business.nfc.interactor.RegisterInstallBroadcast
import com.garlato.navitia.sdk.data.partners.business.nfc.source.nfclib.NfcLibNfcSource
import com.garlato.navitia.sdk.data.partners.business.nfc.workflow.RegisterInstallBroadcastWorkflow

open class BaseRegisterInstallBroadcastNfcLib(
    protected val nfcLibNfcSource: NfcLibNfcSource,
) : RegisterInstallBroadcastWorkflow {
  override fun execute(params: RegisterInstallBroadcast.Params) {
    nfcLibNfcSource.registerInstallBroadcast(params.installListener)
  }
}
