/*
 * Fetches card information through the ticket workflow for CCM configurations. Unlike the sibling
 * use cases, the workflow runs with no arguments, so Params here only carries the callback set by
 * attach. The CCM customer is the only input that shapes the workflow, and it is chosen when the
 * factory builds it.
 */
package com.garlato.navitia.sdk.data.partners.business.ticket.interactor

import com.garlato.navitia.sdk.data.partners.Partners
import com.garlato.navitia.sdk.data.partners.business.ticket.CardInformation
import com.garlato.navitia.sdk.data.partners.business.ticket.workflow.TicketWorkflowFactory
import com.garlato.navitia.sdk.data.partners.core.NoConfigurationForUseCaseException
import com.garlato.navitia.sdk.data.partners.core.configuration.CcmConfiguration
import com.garlato.navitia.sdk.data.partners.core.configuration.Configuration
import com.garlato.navitia.sdk.engine.toolbox.base.BaseAsyncUseCase
import com.garlato.navitia.sdk.engine.toolbox.io.Callback
import com.garlato.navitia.sdk.engine.toolbox.io.Result

import javax.inject.Inject

class GetCardInformation(private val configuration: Configuration) : BaseAsyncUseCase<CardInformation, GetCardInformation.Params>() {

    @Inject
    internal lateinit var ticketWorkflowFactory: TicketWorkflowFactory

    init {
        Partners.partnersComponent?.inject(this)
    }

    override suspend fun execute(params: GetCardInformation.Params): Result<CardInformation> {

        return when (configuration.name) {
            // Params is not forwarded; the workflow's own execute is called without arguments and
            // its Result is returned as is.
            Configuration.Name.CCM -> ticketWorkflowFactory.getCardInformation((configuration as CcmConfiguration).customer).execute()
            // Non-CCM names throw NoConfigurationForUseCaseException instead of returning a failed
            // Result.
            Configuration.Name.HERMAAS,
            Configuration.Name.HOFUND,
            Configuration.Name.MON_COMPTE,
            Configuration.Name.NFC_LIB -> throw NoConfigurationForUseCaseException(GetCardInformation::class.java.name)
        }

    }

    class Params {

        internal lateinit var callback: Callback<CardInformation>

        fun attach(callback: Callback<CardInformation>) {
            this.callback = callback
        }
    }

}
