/*
 * Answers synchronously whether the NFC agent is installed. For an NFC_LIB configuration it builds
 * the isNfcAgentInstalled workflow for the customer and returns its value(); other configuration
 * names throw NoConfigurationForUseCaseException. As a BaseSyncUseCase with no Params class, it
 * takes None and needs no callback.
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

class IsNfcAgentInstalled(private val configuration: Configuration) : BaseSyncUseCase<Boolean, None>() {

    @Inject
    internal lateinit var nfcWorkflowFactory: NfcWorkflowFactory

    init {
        // A null partnersComponent skips injection, leaving nfcWorkflowFactory unset, so execute
        // throws UninitializedPropertyAccessException.
        Partners.partnersComponent?.inject(this)
    }

    override fun execute(params: None) =
        when (configuration.name) {
            Configuration.Name.NFC_LIB -> nfcWorkflowFactory.isNfcAgentInstalled((configuration as NfcLibConfiguration).customer).value()
            Configuration.Name.CCM, Configuration.Name.HERMAAS, Configuration.Name.HOFUND, Configuration.Name.MON_COMPTE ->
                throw NoConfigurationForUseCaseException(IsNfcAgentInstalled::class.java.name)
        }
}
