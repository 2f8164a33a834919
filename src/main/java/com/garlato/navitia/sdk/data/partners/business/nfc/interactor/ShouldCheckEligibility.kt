/*
 * Reports whether eligibility should be checked by reading the value from the NFC workflow built
 * for the configured customer. Only NFC_LIB yields an answer; the other names throw
 * NoConfigurationForUseCaseException rather than returning false.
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

class ShouldCheckEligibility constructor(private val configuration: Configuration) : BaseSyncUseCase<Boolean, None>() {

    @Inject
    internal lateinit var nfcWorkflowFactory: NfcWorkflowFactory

    init {
        // With a null partners component nothing is injected, and execute then fails on the unset
        // factory.
        Partners.partnersComponent?.inject(this)
    }

    override fun execute(params: None): Boolean {
        // Because this when is used as an expression, it must cover every Configuration.Name, so a
        // new name needs a branch here.
        return when (configuration.name) {
            Configuration.Name.NFC_LIB -> nfcWorkflowFactory.shouldCheckEligibility((configuration as NfcLibConfiguration).customer).value()
            Configuration.Name.CCM,
            Configuration.Name.HERMAAS,
            Configuration.Name.HOFUND,
            Configuration.Name.MON_COMPTE -> throw NoConfigurationForUseCaseException(ShouldCheckEligibility::class.java.name)
        }
    }
}
