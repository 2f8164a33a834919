/*
 * Obtains TicketPrices through a book workflow, and only under the HERMAAS configuration. execute
 * casts the configuration to HermaasConfiguration, gets a getTicketPrices workflow for its
 * customer, and runs it with the params. Every other name throws
 * NoConfigurationForUseCaseException.
 */
package com.garlato.navitia.sdk.data.partners.business.book.interactor

import com.garlato.navitia.sdk.data.partners.Partners
import com.garlato.navitia.sdk.data.partners.business.book.TicketPrices
import com.garlato.navitia.sdk.data.partners.business.book.workflow.BookWorkflowFactory
import com.garlato.navitia.sdk.data.partners.core.NoConfigurationForUseCaseException
import com.garlato.navitia.sdk.data.partners.core.configuration.Configuration
import com.garlato.navitia.sdk.data.partners.core.configuration.HermaasConfiguration
import com.garlato.navitia.sdk.engine.toolbox.base.BaseAsyncUseCase
import com.garlato.navitia.sdk.engine.toolbox.io.Callback
import javax.inject.Inject

class GetTicketPrices(private val configuration: Configuration) :
    BaseAsyncUseCase<TicketPrices, GetTicketPrices.Params>() {

    @Inject
    internal lateinit var bookWorkflowFactory: BookWorkflowFactory

    init {
        // With a null partnersComponent, bookWorkflowFactory stays unset, and execute then fails
        // on first access.
        Partners.partnersComponent?.inject(this)
    }

    /**
     * index and journey are passed on unchanged, and index is not range-checked here, so a
     * negative value gets through.
     */
    class Params(internal val index: Int, internal val journey: String) {
        internal lateinit var callback: Callback<TicketPrices>
            private set

        fun attach(callback: Callback<TicketPrices>) {
            this.callback = callback
        }
    }

    override suspend fun execute(params: Params) = when (configuration.name) {
        Configuration.Name.HERMAAS -> {
            bookWorkflowFactory.getTicketPrices((configuration as HermaasConfiguration).customer)
                .execute(params)
        }
        Configuration.Name.NFC_LIB,
        Configuration.Name.HOFUND,
        Configuration.Name.CCM,
        Configuration.Name.MON_COMPTE -> {
            throw NoConfigurationForUseCaseException(this.javaClass.name)
        }
    }
}
