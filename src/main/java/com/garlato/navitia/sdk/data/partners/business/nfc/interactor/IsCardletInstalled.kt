/*
 * Reports whether the cardlet is installed. Unlike the other asynchronous NFC use cases here, it
 * yields a Boolean, taken from the isCardletInstalled workflow that the injected
 * NfcWorkflowFactory builds for an NFC_LIB configuration's customer. Configurations other than
 * NFC_LIB throw NoConfigurationForUseCaseException.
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

class IsCardletInstalled(private val configuration: Configuration) : BaseAsyncUseCase<Boolean, None>() {

    @Inject
    internal lateinit var nfcWorkflowFactory: NfcWorkflowFactory

    init {
        Partners.partnersComponent?.inject(this)
    }

    override suspend fun execute(params: None) =
            when (configuration.name) {
                // Precondition: an NFC_LIB-named configuration must be an NfcLibConfiguration, or
                // the cast throws ClassCastException before any workflow is built.
                Configuration.Name.NFC_LIB -> nfcWorkflowFactory.isCardletInstalled((configuration as NfcLibConfiguration).customer).execute()
                Configuration.Name.CCM, Configuration.Name.HERMAAS, Configuration.Name.HOFUND, Configuration.Name.MON_COMPTE ->
                    throw NoConfigurationForUseCaseException(IsCardletInstalled::class.java.name)
            }

    class Params {

        /**
         * Typed Boolean to match the use case result; it stays uninitialized until attach is
         * called.
         */
        internal lateinit var callback: Callback<Boolean>

        fun attach(callback: Callback<Boolean>) {
            this.callback = callback
        }
    }
}
