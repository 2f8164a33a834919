package com.garlato.navitia.sdk.data.partners.business.account.interactor

import com.garlato.navitia.sdk.data.partners.Partners
import com.garlato.navitia.sdk.data.partners.business.account.workflow.AccountWorkflowFactory
import com.garlato.navitia.sdk.data.partners.core.NoConfigurationForUseCaseException
import com.garlato.navitia.sdk.data.partners.core.configuration.Configuration
import com.garlato.navitia.sdk.data.partners.core.configuration.HofundConfiguration
import com.garlato.navitia.sdk.data.partners.core.configuration.MonCompteConfiguration
import com.garlato.navitia.sdk.engine.toolbox.base.BaseSyncUseCase
import com.garlato.navitia.sdk.engine.toolbox.io.None
import javax.inject.Inject

/**
 * This use case checks if the user is logged
 * @property configuration the provider's configuration
 */
class IsLogged(private val configuration: Configuration) : BaseSyncUseCase<Boolean, None>() {

    /**
     * Filled by field injection from the init block; if no partners component exists, the field
     * stays unset and the first execute call fails on the uninitialised lateinit property.
     */
    @Inject
    internal lateinit var accountWorkflowFactory: AccountWorkflowFactory

    init {
        // The component is nullable, so building this use case before the partners component
        // exists skips injection silently instead of failing here.
        Partners.partnersComponent?.let { it.inject(this) }
    }

    /**
     * Executes the use case
     * @param params the params of the use case
     * @throws NoConfigurationForUseCaseException if no configuration found for this use case
     * @return a boolean that indicates if the user is logged
     */
    override fun execute(params: None): Boolean {
        // The when is exhaustive over Configuration.Name with no else branch, so adding a new name
        // breaks compilation until it is routed here.
        return when(configuration.name) {
            Configuration.Name.HOFUND -> {
                // The cast relies on a HOFUND name only ever coming with a HofundConfiguration; a
                // mismatched pair throws ClassCastException.
                accountWorkflowFactory.isLogged(hofundCustomer = (configuration as HofundConfiguration).customer).value()
            }
            Configuration.Name.MON_COMPTE -> {
                accountWorkflowFactory.isLogged(monCompteCustomer = (configuration as MonCompteConfiguration).customer).value()
            }
            // These providers have no login state to query, so asking for it is a configuration
            // error rather than a false result.
            Configuration.Name.CCM, Configuration.Name.HERMAAS, Configuration.Name.NFC_LIB -> {
                throw NoConfigurationForUseCaseException(IsLogged::class.java.name)
            }
        }
    }

}
