/*
 * Runs the cardlet-installation preparation as a suspending use case that returns a
 * Result<Boolean>. After injection, execute routes by configuration name: NFC_LIB asks the
 * workflow factory for its customer's workflow and runs it, and the other names throw
 * NoConfigurationForUseCaseException.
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
import com.garlato.navitia.sdk.engine.toolbox.io.Result

import javax.inject.Inject

class PrepareCardletInstallation constructor(private val configuration: Configuration) : BaseAsyncUseCase<Boolean, None>() {

    @Inject
    internal lateinit var nfcWorkflowFactory: NfcWorkflowFactory

    init {
        // With no partners component the safe call skips injection and leaves nfcWorkflowFactory
        // unset, so the NFC_LIB branch would then throw.
        Partners.partnersComponent?.inject(this)
    }

    override suspend fun execute(params: None): Result<Boolean> {
        return when (configuration.name) {
            // The cast requires a configuration named NFC_LIB to be an NfcLibConfiguration.
            Configuration.Name.NFC_LIB -> nfcWorkflowFactory.prepareCardletInstallation((configuration as NfcLibConfiguration).customer).execute()
            Configuration.Name.CCM,
            Configuration.Name.HERMAAS,
            Configuration.Name.HOFUND,
            Configuration.Name.MON_COMPTE -> throw NoConfigurationForUseCaseException(PrepareCardletInstallation::class.java.name)
        }
    }

    class Params {
        /**
         * Stays unset until attach is called; reading it before that throws.
         */
        internal lateinit var callback: Callback<Boolean>
            private set

        fun attach(callback: Callback<Boolean>) {
            this.callback = callback
        }
    }
}
