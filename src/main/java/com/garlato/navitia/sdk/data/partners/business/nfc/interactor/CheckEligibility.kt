/*
 * Checks NFC eligibility. An NFC_LIB configuration gets an eligibility workflow for its customer
 * from the injected NfcWorkflowFactory, and that workflow's result is returned. The other
 * configuration names throw NoConfigurationForUseCaseException naming this class.
 */
package com.garlato.navitia.sdk.data.partners.business.nfc.interactor

import com.garlato.navitia.sdk.data.partners.Partners
import com.garlato.navitia.sdk.data.partners.business.nfc.workflow.NfcWorkflowFactory
import com.garlato.navitia.sdk.data.partners.core.NoConfigurationForUseCaseException
import com.garlato.navitia.sdk.data.partners.core.configuration.Configuration
import com.garlato.navitia.sdk.data.partners.core.configuration.NfcLibConfiguration
import com.garlato.navitia.sdk.engine.toolbox.base.BaseAsyncUseCase
import com.garlato.navitia.sdk.engine.toolbox.io.Callback
import com.garlato.navitia.sdk.engine.toolbox.io.None
import javax.inject.Inject

class CheckEligibility(private val configuration: Configuration) : BaseAsyncUseCase<Void, None>() {

    @Inject
    internal lateinit var nfcWorkflowFactory: NfcWorkflowFactory

    init {
        Partners.partnersComponent?.inject(this)
    }

    /**
     * The when is the expression body and has no else branch, so adding a new Configuration.Name
     * value will not compile until it is handled here.
     */
    override suspend fun execute(params: None) =
        when (configuration.name) {
            Configuration.Name.NFC_LIB -> nfcWorkflowFactory.checkEligibility((configuration as NfcLibConfiguration).customer).execute()
            Configuration.Name.CCM, Configuration.Name.HERMAAS, Configuration.Name.HOFUND, Configuration.Name.MON_COMPTE ->
                throw NoConfigurationForUseCaseException(CheckEligibility::class.java.name)
        }

    class Params {

        /**
         * The setter is not private here, so the callback may be assigned directly as well as
         * through attach; reading it while unset throws.
         */
        internal lateinit var callback: Callback<Void>

        fun attach(callback: Callback<Void>) {
            this.callback = callback
        }
    }
}
