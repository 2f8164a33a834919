/*
 * Picks the NFC workflow implementation to use for a given NfcLib customer. Every method switches
 * on NfcLibConfiguration.Customer and, for ILEVIA, builds a new NfcLib-backed object around the
 * single injected nfcLibNfcSource, so all workflows it returns share that one source. Nothing is
 * cached: each call returns a fresh instance. Each when is an expression with no else branch, so
 * adding a Customer constant stops compilation until every method here gets a branch for it.
 */
package com.garlato.navitia.sdk.data.partners.business.nfc.workflow

import com.garlato.navitia.sdk.data.partners.business.nfc.source.nfclib.NfcLibNfcSource
import com.garlato.navitia.sdk.data.partners.business.nfc.workflow.ilevia.BindNfcServiceNfcLib
import com.garlato.navitia.sdk.data.partners.business.nfc.workflow.ilevia.CheckEligibilityNfcLib
import com.garlato.navitia.sdk.data.partners.business.nfc.workflow.ilevia.InstallCardletNfcLib
import com.garlato.navitia.sdk.data.partners.business.nfc.workflow.ilevia.IsCardletInstalledNfcLib
import com.garlato.navitia.sdk.data.partners.business.nfc.workflow.ilevia.IsNfcAgentInstalledNfcLib
import com.garlato.navitia.sdk.data.partners.business.nfc.workflow.ilevia.IsNfcEnabledNfcLib
import com.garlato.navitia.sdk.data.partners.business.nfc.workflow.ilevia.OpenStoreNfcLib
import com.garlato.navitia.sdk.data.partners.business.nfc.workflow.ilevia.PrepareInstallationNfcLib
import com.garlato.navitia.sdk.data.partners.business.nfc.workflow.ilevia.RegisterInstallBroadcastNfcLib
import com.garlato.navitia.sdk.data.partners.business.nfc.workflow.ilevia.ShouldCheckEligibilityNfcLib
import com.garlato.navitia.sdk.data.partners.business.nfc.workflow.ilevia.UnbindNfcServiceNfcLib
import com.garlato.navitia.sdk.data.partners.business.nfc.workflow.ilevia.UnregisterInstallBroadcastNfcLib
import com.garlato.navitia.sdk.data.partners.core.configuration.NfcLibConfiguration

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Factory that allows to provide NFC workflows depending on the customer config defined in NfcLib.
 */
@Singleton
class NfcWorkflowFactory @Inject constructor(private val nfcLibNfcSource: NfcLibNfcSource) {

    /**
     * The returned workflow's execute suspends and reports through Result<Void>. Its counterpart
     * for releasing the service is the object returned by unbindNfcService.
     */
    @Suppress("IMPLICIT_CAST_TO_ANY")
    fun bindNfcService(nfcLibCustomer: NfcLibConfiguration.Customer): BindNfcServiceWorkflow =
        when (nfcLibCustomer) {
            // Built on every call, so a caller that wants one object across several steps must
            // keep the instance it got.
            NfcLibConfiguration.Customer.ILEVIA -> BindNfcServiceNfcLib(nfcLibNfcSource)
        }

    /**
     * Returns a suspending check whose Result<Void> carries success or failure, with no value.
     */
    @Suppress("IMPLICIT_CAST_TO_ANY")
    fun checkEligibility(nfcLibCustomer: NfcLibConfiguration.Customer): CheckEligibilityWorkflow =
        when (nfcLibCustomer) {
            NfcLibConfiguration.Customer.ILEVIA -> CheckEligibilityNfcLib(nfcLibNfcSource)
        }

    /**
     * Returns the workflow that installs the cardlet; it reports through Result<Void>, unlike
     * isCardletInstalled, which yields a Boolean.
     */
    @Suppress("IMPLICIT_CAST_TO_ANY")
    fun installCardlet(nfcLibCustomer: NfcLibConfiguration.Customer): InstallCardletWorkflow =
        when (nfcLibCustomer) {
            NfcLibConfiguration.Customer.ILEVIA -> InstallCardletNfcLib(nfcLibNfcSource)
        }

    /**
     * The Result<Boolean> from this workflow's execute tells whether installation is already done.
     */
    @Suppress("IMPLICIT_CAST_TO_ANY")
    fun isCardletInstalled(nfcLibCustomer: NfcLibConfiguration.Customer): IsCardletInstalledWorkflow =
        when (nfcLibCustomer) {
            NfcLibConfiguration.Customer.ILEVIA -> IsCardletInstalledNfcLib(nfcLibNfcSource)
        }

    /**
     * Unlike the suspending workflows above, this check answers synchronously through value().
     */
    @Suppress("IMPLICIT_CAST_TO_ANY")
    fun isNfcAgentInstalled(nfcLibCustomer: NfcLibConfiguration.Customer): IsNfcAgentInstalledWorkflow =
        when (nfcLibCustomer) {
            NfcLibConfiguration.Customer.ILEVIA -> IsNfcAgentInstalledNfcLib(nfcLibNfcSource)
        }

    /**
     * Also synchronous: value() returns a plain Boolean with no Result wrapper, so it carries no
     * failure case.
     */
    @Suppress("IMPLICIT_CAST_TO_ANY")
    fun isNfcEnabled(nfcLibCustomer: NfcLibConfiguration.Customer): IsNfcEnabledWorkflow =
        when (nfcLibCustomer) {
            NfcLibConfiguration.Customer.ILEVIA -> IsNfcEnabledNfcLib(nfcLibNfcSource)
        }

    /**
     * The returned execute() returns nothing, so callers get no result to check after opening the
     * store.
     */
    @Suppress("IMPLICIT_CAST_TO_ANY")
    fun openStore(nfcLibCustomer: NfcLibConfiguration.Customer): OpenStoreWorkflow =
        when (nfcLibCustomer) {
            NfcLibConfiguration.Customer.ILEVIA -> OpenStoreNfcLib(nfcLibNfcSource)
        }

    /**
     * The implementation class is PrepareInstallationNfcLib, even though the interface name says
     * CardletInstallation.
     */
    @Suppress("IMPLICIT_CAST_TO_ANY")
    fun prepareCardletInstallation(nfcLibCustomer: NfcLibConfiguration.Customer): PrepareCardletInstallationWorkflow =
        when (nfcLibCustomer) {
            NfcLibConfiguration.Customer.ILEVIA -> PrepareInstallationNfcLib(nfcLibNfcSource)
        }

    /**
     * The returned workflow's execute needs a RegisterInstallBroadcast.Params argument;
     * unregisterInstallBroadcast provides the matching removal step.
     */
    @Suppress("IMPLICIT_CAST_TO_ANY")
    fun registerInstallBroadcast(nfcLibCustomer: NfcLibConfiguration.Customer): RegisterInstallBroadcastWorkflow =
        when (nfcLibCustomer) {
            NfcLibConfiguration.Customer.ILEVIA -> RegisterInstallBroadcastNfcLib(nfcLibNfcSource)
        }

    /**
     * A synchronous Boolean that tells callers whether to run the eligibility check first.
     */
    @Suppress("IMPLICIT_CAST_TO_ANY")
    fun shouldCheckEligibility(nfcLibCustomer: NfcLibConfiguration.Customer): ShouldCheckEligibilityWorkflow =
        when (nfcLibCustomer) {
            NfcLibConfiguration.Customer.ILEVIA -> ShouldCheckEligibilityNfcLib(nfcLibNfcSource)
        }

    /**
     * Returns a non-suspending execute() with no result, in contrast to the suspending bind step.
     */
    @Suppress("IMPLICIT_CAST_TO_ANY")
    fun unbindNfcService(nfcLibCustomer: NfcLibConfiguration.Customer): UnbindNfcServiceWorkflow =
        when (nfcLibCustomer) {
            NfcLibConfiguration.Customer.ILEVIA -> UnbindNfcServiceNfcLib(nfcLibNfcSource)
        }

    /**
     * Takes no parameters, unlike registration, which needs Params.
     */
    @Suppress("IMPLICIT_CAST_TO_ANY")
    fun unregisterInstallBroadcast(nfcLibCustomer: NfcLibConfiguration.Customer): UnregisterInstallBroadcastWorkflow =
        when (nfcLibCustomer) {
            NfcLibConfiguration.Customer.ILEVIA -> UnregisterInstallBroadcastNfcLib(nfcLibNfcSource)
        }
}
