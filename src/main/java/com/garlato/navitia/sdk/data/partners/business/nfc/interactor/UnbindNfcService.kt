/*
 * Unbinds the NFC service through the workflow that the factory builds for the configured
 * customer, as a synchronous use case with no input and no result. Only NFC_LIB is handled; every
 * other configuration name throws NoConfigurationForUseCaseException.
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

class UnbindNfcService constructor(private val configuration: Configuration) : BaseSyncUseCase<Unit, None>() {

    @Inject
    internal lateinit var nfcWorkflowFactory: NfcWorkflowFactory

    init {
        // A null partners component leaves nfcWorkflowFactory uninitialized, so the NFC_LIB branch
        // would throw.
        Partners.partnersComponent?.inject(this)
    }

    override fun execute(params: None) {
        when (configuration.name) {
            // The configuration must be an NfcLibConfiguration here, or the cast throws.
            Configuration.Name.NFC_LIB -> nfcWorkflowFactory.unbindNfcService((configuration as NfcLibConfiguration).customer).execute()
            Configuration.Name.CCM,
            Configuration.Name.HERMAAS,
            Configuration.Name.HOFUND,
            Configuration.Name.MON_COMPTE -> throw NoConfigurationForUseCaseException(UnbindNfcService::class.java.name)
        }
    }
}
