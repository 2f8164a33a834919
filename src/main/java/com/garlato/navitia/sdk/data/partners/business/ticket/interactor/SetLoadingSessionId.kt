/*
 * Hands a loading session id, carried in Params, to a workflow built from the CCM customer and the
 * preferences wrapper given at construction, and yields a Void result. Every configuration name
 * other than CCM makes execute throw. The factory comes from injection in the constructor, so that
 * injection must succeed before execute runs.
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
import com.garlato.navitia.sdk.engine.toolbox.io.Result
import com.garlato.navitia.sdk.engine.toolbox.preference.Preferences

import javax.inject.Inject

class SetLoadingSessionId internal constructor(
    private val configuration: Configuration,
    private val partnersPrefs: Preferences.Wrap
) : BaseAsyncUseCase<Void, SetLoadingSessionId.Params>() {

    @Inject internal lateinit var ticketWorkflowFactory: TicketWorkflowFactory

    init {
        // A null partnersComponent skips injection, which leaves the lateinit factory unset, so
        // the CCM branch throws when it reads the factory.
        Partners.partnersComponent?.inject(this)
    }

    override suspend fun execute(params: Params): Result<Void> = when(configuration.name) {
        // The cast relies on every CCM-named configuration being a CcmConfiguration instance;
        // params passes through whole.
        CCM -> ticketWorkflowFactory.setLoadingSessionId((configuration as CcmConfiguration).customer, partnersPrefs).execute(params)
        // The exception message uses the SetLoadingSessionId class name.
        HERMAAS -> throw NoConfigurationForUseCaseException(SetLoadingSessionId::class.java.name)
        MON_COMPTE -> throw NoConfigurationForUseCaseException(SetLoadingSessionId::class.java.name)
        NFC_LIB -> throw NoConfigurationForUseCaseException(SetLoadingSessionId::class.java.name)
        HOFUND -> throw NoConfigurationForUseCaseException(SetLoadingSessionId::class.java.name)
    }

    /**
     * The constructor is internal, so only code in this module can create Params; the session id
     * is not checked here, so an empty id reaches the workflow as is.
     */
    class Params internal constructor(internal val loadingSessionId: String) {
        /**
         * Unlike the callback in GetSeTarget and PrepareProfileCreation, this setter is not
         * private, so module code can assign it without attach. Reading it while still unset
         * throws.
         */
        internal lateinit var callback: Callback<Void>

        fun attach(callback: Callback<Void>) {
            this.callback = callback
        }
    }
}
