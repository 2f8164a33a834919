/*
 * Looks up a loading session id synchronously, unlike the sibling use cases, which suspend. For a
 * CCM configuration it builds the factory's loading-session workflow from the customer and the
 * partners preferences wrapper passed to the constructor. It then returns the workflow's value,
 * which may be null. Other configuration names throw.
 */
package com.garlato.navitia.sdk.data.partners.business.ticket.interactor

import com.garlato.navitia.sdk.data.partners.Partners
import com.garlato.navitia.sdk.data.partners.business.ticket.workflow.TicketWorkflowFactory
import com.garlato.navitia.sdk.data.partners.core.NoConfigurationForUseCaseException
import com.garlato.navitia.sdk.data.partners.core.configuration.CcmConfiguration
import com.garlato.navitia.sdk.data.partners.core.configuration.Configuration
import com.garlato.navitia.sdk.engine.toolbox.base.BaseSyncUseCase
import com.garlato.navitia.sdk.engine.toolbox.io.None
import com.garlato.navitia.sdk.engine.toolbox.preference.Preferences

import javax.inject.Inject

/**
 * None as the parameter type means callers pass no input. The preferences wrapper is fixed at
 * construction and reused on every call.
 */
class GetLoadingSessionId(private val configuration: Configuration, private val partnersPrefs: Preferences.Wrap) :
    BaseSyncUseCase<String?, None>() {

    @Inject
    internal lateinit var ticketWorkflowFactory: TicketWorkflowFactory

    init {
        Partners.partnersComponent?.inject(this)
    }

    override fun execute(params: None): String? {

        return when (configuration.name) {
            Configuration.Name.CCM -> ticketWorkflowFactory
                .getLoadingSessionId(
                    (configuration as CcmConfiguration).customer,
                    partnersPrefs
                ).value()
            Configuration.Name.HERMAAS,
            Configuration.Name.HOFUND,
            Configuration.Name.MON_COMPTE,
            Configuration.Name.NFC_LIB -> throw NoConfigurationForUseCaseException(GetLoadingSessionId::class.java.name)
        }

    }

}
