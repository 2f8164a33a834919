/*
 * Installs a cardlet for a partner configuration. An NFC_LIB configuration gets an install
 * workflow for its customer from the injected NfcWorkflowFactory, and the workflow's result is
 * returned; the other names throw NoConfigurationForUseCaseException. The factory must be injected
 * during construction, which requires Partners.partnersComponent to be set first.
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

class InstallCardlet(private val configuration: Configuration) : BaseAsyncUseCase<Void, None>() {

    @Inject
    internal lateinit var nfcWorkflowFactory: NfcWorkflowFactory

    init {
        Partners.partnersComponent?.inject(this)
    }

    override suspend fun execute(params: None) =
            when (configuration.name) {
                Configuration.Name.NFC_LIB -> nfcWorkflowFactory.installCardlet((configuration as NfcLibConfiguration).customer).execute()
                Configuration.Name.CCM, Configuration.Name.HERMAAS, Configuration.Name.HOFUND, Configuration.Name.MON_COMPTE ->
                    throw NoConfigurationForUseCaseException(InstallCardlet::class.java.name)
            }

    class Params {

        internal lateinit var callback: Callback<Void>
            /**
             * With a private setter, attach is the only way to assign the callback, and reading it
             * before attach throws.
             */
            private set

        fun attach(callback: Callback<Void>) {
            this.callback = callback
        }
    }

}
