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

/**
 * This use case allows to logout the current connected user
 * @property configuration the provider configuration
 */
class Logout(private val configuration: Configuration) : BaseAsyncUseCase<Void, Logout.Params>() {

    /**
     * Set by the init block; left unset if the partners component is null, which makes execute
     * throw on first access.
     */
    @Inject
    internal lateinit var accountWorkflowFactory: AccountWorkflowFactory

    init {
        // Injection is skipped without error when the component is absent, so construction must
        // happen after the partners component is set up.
        Partners.partnersComponent?.let { it.inject(this) }
    }

    /**
     * Executes the use case
     * @param params the params of the use case
     * @throws NoConfigurationForUseCaseException if no configuration found for this use case
     * @return a Result object that abstracts the success and failure cases
     */
    override suspend fun execute(params: Logout.Params): Result<Void> {
        // Exhaustive over Configuration.Name without an else, so a new provider name must be given
        // a branch before this compiles.
        return when(configuration.name) {
            Configuration.Name.HOFUND -> {
                // Unlike the other async use cases, params are not passed to the workflow, so the
                // attached callback is not handed over by this method.
                accountWorkflowFactory.logout(hofundCustomer = (configuration as HofundConfiguration).customer).execute()
            }
            Configuration.Name.MON_COMPTE -> {
                accountWorkflowFactory.logout(monCompteCustomer = (configuration as MonCompteConfiguration).customer).execute()
            }
            // Providers without an account workflow reject logout by throwing instead of returning
            // a failed Result.
            Configuration.Name.CCM, Configuration.Name.HERMAAS, Configuration.Name.NFC_LIB -> {
                throw NoConfigurationForUseCaseException(Logout::class.java.name)
            }
        }
    }

    /**
     * This objects embeds the params of the logout use case
     */
    class Params {

        /**
         * Must be attached before the params are used; reading it earlier throws because the
         * lateinit property is unset.
         */
        internal lateinit var callback: Callback<Void>
            private set

        /**
         * Allows to attach a callback to the params
         * @param callback the callback to attach
         */
        fun attach(callback: Callback<Void>) {
            // Calling attach again replaces the earlier callback; only the last one is kept.
            this.callback = callback
        }

    }

}
