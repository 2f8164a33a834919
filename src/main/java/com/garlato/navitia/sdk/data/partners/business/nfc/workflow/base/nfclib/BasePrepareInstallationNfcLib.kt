/*
 * Prepares a cardlet installation through NfcLibNfcSource: it authenticates if needed, then
 * returns success(true) only when eligibility should be checked, the cardlet is not reported
 * installed, and the eligibility check succeeds; otherwise it returns false or a failure.
 */
package com.garlato.navitia.sdk.data.partners.business.nfc.workflow.base.nfclib

import com.garlato.navitia.sdk.data.partners.business.nfc.source.nfclib.NfcLibNfcSource
import com.garlato.navitia.sdk.data.partners.business.nfc.workflow.PrepareCardletInstallationWorkflow
import com.garlato.navitia.sdk.data.partners.core.buildFailure
import com.garlato.navitia.sdk.engine.toolbox.io.Result

open class BasePrepareInstallationNfcLib(
    protected val nfcLibNfcSource: NfcLibNfcSource,
) : PrepareCardletInstallationWorkflow {
  override suspend fun execute(): Result<Boolean> {
    // Authentication runs only when the source reports none, and its failure ends the flow before
    // any eligibility step.
    if (!nfcLibNfcSource.isAuthenticated()) {
      val authenticate = nfcLibNfcSource.authenticate()

      if (authenticate.hasFailed()) {
        return buildFailure(authenticate.failure())
      }
    }

    if (!nfcLibNfcSource.shouldCheckEligibility()) {
      return Result.success(false)
    }

    val isCardletAlreadyInstalled = nfcLibNfcSource.getServiceNfcInstanceStatus()

    // A failed status lookup counts as not installed, so the flow still goes on to the eligibility
    // check.
    if (!isCardletAlreadyInstalled.hasFailed() && isCardletAlreadyInstalled.get()) {
      return Result.success(false)
    }

    return checkEligibility()
  }

  private suspend fun checkEligibility(): Result<Boolean> {
    val eligibility = nfcLibNfcSource.checkEligibility()
    if (eligibility.hasFailed()) {
      return buildFailure(eligibility.failure())
    }

    return Result.success(true)
  }
}
