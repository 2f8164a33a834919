/*
 * Opens the store through the openStore workflow that the injected NfcWorkflowFactory builds for
 * an NFC_LIB configuration's customer; any other configuration name throws
 * NoConfigurationForUseCaseException.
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

class OpenStore(private val configuration: Configuration) : BaseSyncUseCase<Unit, None>() {

    @Inject
    internal lateinit var nfcWorkflowFactory: NfcWorkflowFactory

    init {
        Partners.partnersComponent?.inject(this)
    }

    /**
     * The body is a block with a Unit result, so whatever the workflow's execute returns is
     * discarded, and the when is used as a statement rather than returned.
     */
    override fun execute(params: None) {
        when (configuration.name) {
            // The cast requires the NFC_LIB configuration to be an NfcLibConfiguration, otherwise
            // it throws ClassCastException.
            Configuration.Name.NFC_LIB -> nfcWorkflowFactory.openStore((configuration as NfcLibConfiguration).customer).execute()
            Configuration.Name.CCM, Configuration.Name.HERMAAS, Configuration.Name.HOFUND, Configuration.Name.MON_COMPTE ->
                throw NoConfigurationForUseCaseException(OpenStore::class.java.name)
        }
    }
}
