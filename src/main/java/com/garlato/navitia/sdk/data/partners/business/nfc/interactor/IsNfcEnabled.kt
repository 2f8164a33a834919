/*
 * Answers synchronously whether NFC is enabled, taking the Boolean from value() of the
 * isNfcEnabled workflow that the injected NfcWorkflowFactory builds for an NFC_LIB configuration's
 * customer. CCM, HERMAAS, HOFUND and MON_COMPTE configurations throw
 * NoConfigurationForUseCaseException instead.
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

class IsNfcEnabled(private val configuration: Configuration) : BaseSyncUseCase<Boolean, None>() {

    @Inject
    internal lateinit var nfcWorkflowFactory: NfcWorkflowFactory

    init {
        Partners.partnersComponent?.inject(this)
    }

    /**
     * The when is the expression body and has no else, so a new Configuration.Name value must get
     * a branch here before this compiles.
     */
    override fun execute(params: None) =
            when (configuration.name) {
                Configuration.Name.NFC_LIB -> nfcWorkflowFactory.isNfcEnabled((configuration as NfcLibConfiguration).customer).value()
                Configuration.Name.CCM, Configuration.Name.HERMAAS, Configuration.Name.HOFUND, Configuration.Name.MON_COMPTE ->
                    throw NoConfigurationForUseCaseException(IsNfcEnabled::class.java.name)
            }
}
