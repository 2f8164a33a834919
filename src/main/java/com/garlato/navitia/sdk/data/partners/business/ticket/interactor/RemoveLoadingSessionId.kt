/*
 * Runs a CCM-only workflow with no input and a Void result, built from the CCM customer and the
 * preferences wrapper given at construction. The workflow factory is injected during construction.
 * Execute picks a branch from the configuration name, and every non-CCM name makes it throw rather
 * than return a Result.
 */
package com.garlato.navitia.sdk.data.partners.business.ticket.interactor

import com.garlato.navitia.sdk.data.partners.Partners
import com.garlato.navitia.sdk.data.partners.business.ticket.workflow.TicketWorkflowFactory
import com.garlato.navitia.sdk.data.partners.core.NoConfigurationForUseCaseException
import com.garlato.navitia.sdk.data.partners.core.configuration.CcmConfiguration
import com.garlato.navitia.sdk.data.partners.core.configuration.Configuration
import com.garlato.navitia.sdk.data.partners.core.configuration.Configuration.Name.*
import com.garlato.navitia.sdk.engine.toolbox.base.BaseAsyncUseCase
import com.garlato.navitia.sdk.engine.toolbox.io.None
import com.garlato.navitia.sdk.engine.toolbox.io.Result
import com.garlato.navitia.sdk.engine.toolbox.preference.Preferences

import javax.inject.Inject

class RemoveLoadingSessionId internal constructor(
    private val configuration: Configuration,
    private val partnersPrefs: Preferences.Wrap
) : BaseAsyncUseCase<Void, None>() {

    @Inject
    internal lateinit var ticketWorkflowFactory: TicketWorkflowFactory

    init {
        // If partnersComponent is null, the factory stays unset, and the CCM branch throws when it
        // reads the factory.
        Partners.partnersComponent?.inject(this)
    }

    override suspend fun execute(params: None): Result<Void> = when(configuration.name) {
        // partnersPrefs is handed on unchanged. The cast throws ClassCastException if a CCM-named
        // configuration is not a CcmConfiguration.
        CCM -> ticketWorkflowFactory.removeLoadingSessionId((configuration as CcmConfiguration).customer, partnersPrefs).execute()
        // All non-CCM branches report the RemoveLoadingSessionId class name in the exception.
        HERMAAS -> throw NoConfigurationForUseCaseException(RemoveLoadingSessionId::class.java.name)
        MON_COMPTE -> throw NoConfigurationForUseCaseException(RemoveLoadingSessionId::class.java.name)
        NFC_LIB -> throw NoConfigurationForUseCaseException(RemoveLoadingSessionId::class.java.name)
        HOFUND -> throw NoConfigurationForUseCaseException(RemoveLoadingSessionId::class.java.name)
    }
}
