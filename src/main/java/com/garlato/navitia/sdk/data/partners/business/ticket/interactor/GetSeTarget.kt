/*
 * Runs, as an asynchronous use case with no input and an Int result, a step that only a CCM
 * configuration supports. Construction injects the workflow factory. Execute then branches on the
 * configuration name: for CCM it builds a workflow for the configured customer and returns its
 * result, and for every other name it throws.
 */
package com.garlato.navitia.sdk.data.partners.business.ticket.interactor

import com.garlato.navitia.sdk.data.partners.Partners
import com.garlato.navitia.sdk.data.partners.business.ticket.workflow.TicketWorkflowFactory
import com.garlato.navitia.sdk.data.partners.core.NoConfigurationForUseCaseException
import com.garlato.navitia.sdk.data.partners.core.configuration.CcmConfiguration
import com.garlato.navitia.sdk.data.partners.core.configuration.Configuration
import com.garlato.navitia.sdk.data.partners.core.configuration.Configuration.Name.*
import com.garlato.navitia.sdk.engine.toolbox.base.BaseAsyncUseCase
import com.garlato.navitia.sdk.engine.toolbox.io.Callback
import com.garlato.navitia.sdk.engine.toolbox.io.None
import com.garlato.navitia.sdk.engine.toolbox.io.Result

import javax.inject.Inject

class GetSeTarget internal constructor(private val configuration: Configuration) : BaseAsyncUseCase<Int, None>() {

    @Inject
    internal lateinit var ticketWorkflowFactory: TicketWorkflowFactory

    init {
        // If partnersComponent is null, no injection happens, and the CCM branch then throws when
        // it reads the uninitialized lateinit factory.
        Partners.partnersComponent?.inject(this)
    }

    /**
     * The when has no else branch, so any name added to Configuration.Name needs a branch here
     * before this compiles.
     */
    override suspend fun execute(params: None): Result<Int> = when(configuration.name) {
        // The cast assumes a CCM-named configuration is a CcmConfiguration; otherwise it throws
        // ClassCastException.
        CCM -> ticketWorkflowFactory.getSeTarget((configuration as CcmConfiguration).customer).execute()
        HERMAAS -> throw NoConfigurationForUseCaseException(GetSeTarget::class.java.name)
        MON_COMPTE -> throw NoConfigurationForUseCaseException(GetSeTarget::class.java.name)
        NFC_LIB -> throw NoConfigurationForUseCaseException(GetSeTarget::class.java.name)
        HOFUND -> throw NoConfigurationForUseCaseException(GetSeTarget::class.java.name)
    }

    class Params {
        /**
         * Only attach can set this, and reading it before attach throws.
         */
        internal lateinit var callback: Callback<Int>
            private set

        fun attach(callback: Callback<Int>) {
            this.callback = callback
        }
    }
}
