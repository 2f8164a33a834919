/*
 * Registers an install listener with the NFC workflow built for the configured customer, as a
 * synchronous use case. The listener travels in Params, and Params is passed as is to the
 * workflow's execute. Configurations other than NFC_LIB throw NoConfigurationForUseCaseException.
 */
package com.garlato.navitia.sdk.data.partners.business.nfc.interactor

import com.garlato.navitia.sdk.data.partners.Partners
import com.garlato.navitia.sdk.data.partners.business.nfc.InstallListener
import com.garlato.navitia.sdk.data.partners.business.nfc.workflow.NfcWorkflowFactory
import com.garlato.navitia.sdk.data.partners.core.NoConfigurationForUseCaseException
import com.garlato.navitia.sdk.data.partners.core.configuration.Configuration
import com.garlato.navitia.sdk.data.partners.core.configuration.NfcLibConfiguration
import com.garlato.navitia.sdk.engine.toolbox.base.BaseSyncUseCase

import javax.inject.Inject

class RegisterInstallBroadcast constructor(private val configuration: Configuration) :
    BaseSyncUseCase<Unit, RegisterInstallBroadcast.Params>() {

    @Inject
    internal lateinit var nfcWorkflowFactory: NfcWorkflowFactory

    init {
        // If partnersComponent is null nothing is injected, and using nfcWorkflowFactory later
        // throws for an uninitialized lateinit property.
        Partners.partnersComponent?.inject(this)
    }

    override fun execute(params: Params) {
        when (configuration.name) {
            // Throws ClassCastException if the configuration is not an NfcLibConfiguration.
            Configuration.Name.NFC_LIB -> nfcWorkflowFactory.registerInstallBroadcast((configuration as NfcLibConfiguration).customer).execute(params)
            Configuration.Name.CCM,
            Configuration.Name.HERMAAS,
            Configuration.Name.HOFUND,
            Configuration.Name.MON_COMPTE -> throw NoConfigurationForUseCaseException(RegisterInstallBroadcast::class.java.name)
        }
    }

    class Params(internal val installListener: InstallListener)
}
