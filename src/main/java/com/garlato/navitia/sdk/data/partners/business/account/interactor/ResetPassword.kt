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
 * This use case allows to reset the current user's password
 * @property configuration the provider configuration
 */
class ResetPassword(private val configuration: Configuration): BaseAsyncUseCase<Void, ResetPassword.Params>() {

    /**
     * Left uninitialised when the partners component is null, so execute then fails on first
     * access.
     */
    @Inject
    internal lateinit var accountWorkflowFactory: AccountWorkflowFactory

    init {
        // Injection is skipped silently when the component is absent, so this use case needs the
        // partners component to exist before it is constructed.
        Partners.partnersComponent?.let { it.inject(this) }
    }

    /**
     * Executes the use case
     * @param params the params of the use case
     * @throws NoConfigurationForUseCaseException if no configuration found for this use case
     * @return a Result object that abstracts the success and failure cases
     */
    override suspend fun execute(params: ResetPassword.Params): Result<Void> {
       // Exhaustive over Configuration.Name with no else branch, so every new provider name must
       // be routed here.
       return when(configuration.name) {
           Configuration.Name.HOFUND -> {
               // The cast assumes the HOFUND name always comes with a HofundConfiguration; any
               // other pairing throws ClassCastException.
               accountWorkflowFactory.resetPassword(hofundCustomer = (configuration as HofundConfiguration).customer).execute(params)
           }
           Configuration.Name.MON_COMPTE -> {
               accountWorkflowFactory.resetPassword(monCompteCustomer = (configuration as MonCompteConfiguration).customer).execute(params)
           }
           // These providers offer no password reset, so the call throws rather than returning a
           // failed Result.
           Configuration.Name.CCM, Configuration.Name.HERMAAS, Configuration.Name.NFC_LIB -> {
               throw NoConfigurationForUseCaseException(ResetPassword::class.java.name)
           }
       }
    }

    /**
     * This objects embeds the params of the resetPassword use case
     * @property email the email of the connected user for which you want to reset the password
     */
    class Params(internal val email: String) {

        /**
         * Must be attached before execute hands the params to the workflow; reading it unset
         * throws.
         */
        internal lateinit var callback: Callback<Void>
            private set

        /**
         * Allows to attach a callback to the params
         * @param callback the callback to attach
         */
        fun attach(callback: Callback<Void>) {
            // A later attach overwrites the earlier callback; only one is kept.
            this.callback = callback
        }

    }

}
