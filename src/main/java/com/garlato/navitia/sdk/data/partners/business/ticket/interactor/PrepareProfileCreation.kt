/*
 * Runs a CCM-only workflow that turns a Params holding a technical id into a PrepareProfile.
 * Construction injects the workflow factory. Execute then branches on the configuration name: for
 * CCM it hands params to a workflow built for the CCM customer, and for every other name it throws
 * NoConfigurationForUseCaseException instead of returning a Result.
 */
package com.garlato.navitia.sdk.data.partners.business.ticket.interactor

import com.garlato.navitia.sdk.data.partners.Partners
import com.garlato.navitia.sdk.data.partners.business.ticket.PrepareProfile
import com.garlato.navitia.sdk.data.partners.business.ticket.workflow.TicketWorkflowFactory
import com.garlato.navitia.sdk.data.partners.core.NoConfigurationForUseCaseException
import com.garlato.navitia.sdk.data.partners.core.configuration.CcmConfiguration
import com.garlato.navitia.sdk.data.partners.core.configuration.Configuration
import com.garlato.navitia.sdk.data.partners.core.configuration.Configuration.Name.*
import com.garlato.navitia.sdk.engine.toolbox.base.BaseAsyncUseCase
import com.garlato.navitia.sdk.engine.toolbox.io.Callback
import com.garlato.navitia.sdk.engine.toolbox.io.Result

import javax.inject.Inject

class PrepareProfileCreation internal constructor(private val configuration: Configuration) : BaseAsyncUseCase<PrepareProfile, PrepareProfileCreation.Params>() {

    @Inject internal lateinit var ticketWorkflowFactory: TicketWorkflowFactory

    init {
        // Injection must finish before execute, because the CCM branch reads the lateinit factory;
        // a null component leaves the factory unset, and that read then throws.
        Partners.partnersComponent?.inject(this)
    }

    override suspend fun execute(params: Params): Result<PrepareProfile> = when(configuration.name) {
        // The cast needs the CCM-named configuration to be a CcmConfiguration. The same params
        // object, including its attached callback, goes to the workflow unchanged.
        CCM -> ticketWorkflowFactory.prepareProfileCreation((configuration as CcmConfiguration).customer).execute(params)
        // The exception carries this class name, so the message names this use case.
        NFC_LIB -> throw NoConfigurationForUseCaseException(PrepareProfileCreation::class.java.name)
        HERMAAS -> throw NoConfigurationForUseCaseException(PrepareProfileCreation::class.java.name)
        HOFUND -> throw NoConfigurationForUseCaseException(PrepareProfileCreation::class.java.name)
        MON_COMPTE -> throw NoConfigurationForUseCaseException(PrepareProfileCreation::class.java.name)
    }

    class Params(internal val technicalId: String) {
        /**
         * This can be set only through attach; reading it before attach throws
         * UninitializedPropertyAccessException.
         */
        internal lateinit var callback: Callback<PrepareProfile>
            private set

        fun attach(callback: Callback<PrepareProfile>) {
            this.callback = callback
        }
    }
}
