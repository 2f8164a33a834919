/*
 * Runs the NFC service binding step for a partner configuration. An NFC_LIB configuration gets a
 * bind workflow from the injected NfcWorkflowFactory, built for its customer, and that workflow's
 * result is returned. Every other configuration kind throws. Params separately holds a callback
 * set through attach.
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

class BindNfcService(private val configuration: Configuration) : BaseAsyncUseCase<Void, None>() {

    @Inject
    internal lateinit var nfcWorkflowFactory: NfcWorkflowFactory

    /**
     * If partnersComponent is null, nothing is injected, and the first read of nfcWorkflowFactory
     * throws UninitializedPropertyAccessException.
     */
    init {
        Partners.partnersComponent?.inject(this)
    }

    override suspend fun execute(params: None) =
            when (configuration.name) {
                // The cast throws ClassCastException if an NFC_LIB-named configuration is not an
                // NfcLibConfiguration.
                Configuration.Name.NFC_LIB -> nfcWorkflowFactory.bindNfcService((configuration as NfcLibConfiguration).customer).execute()
                Configuration.Name.CCM, Configuration.Name.HERMAAS, Configuration.Name.HOFUND, Configuration.Name.MON_COMPTE ->
                    throw NoConfigurationForUseCaseException(BindNfcService::class.java.name)
            }

    class Params {

        internal lateinit var callback: Callback<Void>
            private set

        fun attach(callback: Callback<Void>) {
            this.callback = callback
        }
    }
}
