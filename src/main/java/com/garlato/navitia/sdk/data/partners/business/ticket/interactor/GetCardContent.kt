/*
 * Reads card content through the ticket workflow and returns it as a Result. execute accepts only
 * a CCM configuration: it asks the factory for the card-content workflow of that configuration's
 * customer and passes Params on. Besides the callback, the isRequestOnline flag is the only input
 * Params carries. Other configuration names throw.
 */
package com.garlato.navitia.sdk.data.partners.business.ticket.interactor

import com.garlato.navitia.sdk.data.partners.Partners
import com.garlato.navitia.sdk.data.partners.business.ticket.CardContent
import com.garlato.navitia.sdk.data.partners.business.ticket.workflow.TicketWorkflowFactory
import com.garlato.navitia.sdk.data.partners.core.NoConfigurationForUseCaseException
import com.garlato.navitia.sdk.data.partners.core.configuration.CcmConfiguration
import com.garlato.navitia.sdk.data.partners.core.configuration.Configuration
import com.garlato.navitia.sdk.engine.toolbox.base.BaseAsyncUseCase
import com.garlato.navitia.sdk.engine.toolbox.io.Callback
import com.garlato.navitia.sdk.engine.toolbox.io.Result

import javax.inject.Inject

class GetCardContent(private val configuration: Configuration) : BaseAsyncUseCase<CardContent, GetCardContent.Params>() {

    @Inject
    internal lateinit var ticketWorkflowFactory: TicketWorkflowFactory

    init {
        // The safe call skips injection when no partners component exists, which leaves
        // ticketWorkflowFactory unset, so the component must be set up before this use case is
        // built.
        Partners.partnersComponent?.inject(this)
    }

    override suspend fun execute(params: GetCardContent.Params): Result<CardContent> {

        return when (configuration.name) {
            Configuration.Name.CCM -> ticketWorkflowFactory.getCardContent((configuration as CcmConfiguration).customer).execute(params)
            Configuration.Name.HERMAAS,
            Configuration.Name.HOFUND,
            Configuration.Name.MON_COMPTE,
            Configuration.Name.NFC_LIB -> throw NoConfigurationForUseCaseException(GetCardContent::class.java.name)
        }

    }

    class Params internal constructor(internal val isRequestOnline: Boolean) {

        /**
         * Holds nothing until attach stores a callback.
         */
        internal lateinit var callback: Callback<CardContent>

        fun attach(callback: Callback<CardContent>) {
            this.callback = callback
        }
    }

}
