/*
 * Reads the eligibility flag straight from NfcLibNfcSource, the same flag
 * BasePrepareInstallationNfcLib checks before it queries the cardlet status.
 */
package com.garlato.navitia.sdk.data.partners.business.nfc.workflow.base.nfclib

import com.garlato.navitia.sdk.data.partners.business.nfc.source.nfclib.NfcLibNfcSource
import com.garlato.navitia.sdk.data.partners.business.nfc.workflow.ShouldCheckEligibilityWorkflow

open class BaseShouldCheckEligibilityNfcLib(
    protected val nfcLibNfcSource: NfcLibNfcSource,
) : ShouldCheckEligibilityWorkflow {
  override fun value(): Boolean {
    return nfcLibNfcSource.shouldCheckEligibility()
  }
}
