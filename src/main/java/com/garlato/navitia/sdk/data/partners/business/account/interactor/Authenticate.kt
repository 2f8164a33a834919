/*
 * Authenticates a user by username and password as a suspending use case that routes to an account
 * workflow by configuration name. HOFUND and MON_COMPTE each get an authenticate workflow from the
 * injected factory. The factory takes two customer slots, and only the one matching the
 * configuration is non-null. The workflow's execute receives the Params, and its Result<Void> is
 * returned unchanged. Every other name throws NoConfigurationForUseCaseException.
 */
package com.garlato.navitia.sdk.data.partners.business.account.interactor

import com.garlato.navitia.sdk.data.partners.Partners
import com.garlato.navitia.sdk.data.partners.business.account.workflow.AccountWorkflowFactory
import com.garlato.navitia.sdk.data.partners.core.NoConfigurationForUseCaseException
import com.garlato.navitia.sdk.data.partners.core.configuration.Configuration
import com.garlato.navitia.sdk.data.partners.core.configuration.HofundConfiguration
import com.garlato.navitia.sdk.data.partners.core.configuration.MonCompteConfiguration
import com.garlato.navitia.sdk.engine.toolbox.base.BaseAsyncUseCase
import com.garlato.navitia.sdk.engine.toolbox.io.Callback
import com.garlato.navitia.sdk.engine.toolbox.io.Result
import javax.inject.Inject

class Authenticate(private val configuration: Configuration) :
    BaseAsyncUseCase<Void, Authenticate.Params>() {

    class Params(internal val username: String, internal val password: String) {

        /**
         * This is set only through attach. Reading it before attach throws, because a lateinit
         * field has no default.
         */
        internal lateinit var callback: Callback<Void>

        fun attach(callback: Callback<Void>) {
            this.callback = callback
        }

        internal lateinit var block: (Result<Void>.() -> Unit)
    }

    @Inject
    internal lateinit var accountWorkflowFactory: AccountWorkflowFactory

    init {
        Partners.partnersComponent?.inject(this)
    }

    override suspend fun execute(params: Params): Result<Void> {
        return when (configuration.name) {
            // The cast relies on a HOFUND name always coming with a HofundConfiguration; otherwise
            // it throws ClassCastException.
            Configuration.Name.HOFUND -> accountWorkflowFactory.authenticate((configuration as HofundConfiguration).customer, null).execute(params)
            Configuration.Name.MON_COMPTE -> accountWorkflowFactory.authenticate(null, (configuration as MonCompteConfiguration).customer).execute(params)
            Configuration.Name.HERMAAS,
            Configuration.Name.NFC_LIB,
            Configuration.Name.CCM -> throw NoConfigurationForUseCaseException(Authenticate::class.java.name)
        }
    }

}
