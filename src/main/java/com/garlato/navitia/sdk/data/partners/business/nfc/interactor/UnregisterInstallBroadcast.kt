/*
 * Unregisters the install broadcast through the NFC workflow built for the configured customer, as
 * a synchronous use case with no input or result. It mirrors RegisterInstallBroadcast but passes
 * no listener. Configurations other than NFC_LIB throw NoConfigurationForUseCaseException.
 */
package com.garlato.navitia.sdk.data.partners.business.nfc.interactor

import com.garlato.navitia.sdk.data.partners.Partners
import com.garlato.navitia.sdk.data.partners.business.nfc.workflow.NfcWorkflowFactory
import com.garlato.navitia.sdk.data.partners.core.NoConfigurationForUseCaseException
import com.garlato.navitia.sdk.data.partners.core.configuration.Configuration
import com.garlato.navitia.sdk.data.partners.core.configuration.NfcLibConfiguration
import com.garlato.navitia.sdk.engine.toolbox.base.BaseSyncUseCase
import com.garlato.navitia.sdk.engine.toolbox.io.None

import javax.inject.Inject

class UnregisterInstallBroadcast constructor(private val configuration: Configuration) : BaseSyncUseCase<Unit, None>() {

    @Inject
    internal lateinit var nfcWorkflowFactory: NfcWorkflowFactory

    init {
        // Injection only happens when the partners component exists; otherwise the lateinit
        // factory stays unset and execute throws.
        Partners.partnersComponent?.inject(this)
    }

    override fun execute(params: None) {
        when (configuration.name) {
            // A configuration named NFC_LIB must also be an NfcLibConfiguration for this cast to
            // succeed.
            Configuration.Name.NFC_LIB -> nfcWorkflowFactory.unregisterInstallBroadcast((configuration as NfcLibConfiguration).customer).execute()
            Configuration.Name.CCM,
            Configuration.Name.HERMAAS,
            Configuration.Name.HOFUND,
            Configuration.Name.MON_COMPTE -> throw NoConfigurationForUseCaseException(UnregisterInstallBroadcast::class.java.name)
        }
    }
}
