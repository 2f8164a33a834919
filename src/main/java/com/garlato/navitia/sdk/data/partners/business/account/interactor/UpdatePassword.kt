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
 * This use case allows to update the current connected user's password
 * @property configuration the provider configuration
 */
class UpdatePassword(private val configuration: Configuration) : BaseAsyncUseCase<Void, UpdatePassword.Params>() {

    /**
     * Remains uninitialised when the partners component is null, making execute fail on first
     * access.
     */
    @Inject
    internal lateinit var accountWorkflowFactory: AccountWorkflowFactory

    init {
        // Injection is skipped silently if the component is absent, so build this only after the
        // partners component exists.
        Partners.partnersComponent?.let { it.inject(this) }
    }

    /**
     * Executes the use case
     * @param params the params of the use case
     * @throws NoConfigurationForUseCaseException if no configuration found for this use case
     * @return a Result object that abstracts the success and failure cases
     */
    override suspend fun execute(params: UpdatePassword.Params): Result<Void> {
        // Exhaustive over Configuration.Name with no else branch; a new provider name must be
        // routed here.
        return when(configuration.name) {
            Configuration.Name.HOFUND -> {
                // The cast assumes a HOFUND name always comes with a HofundConfiguration, else
                // ClassCastException.
                accountWorkflowFactory.updatePassword(hofundCustomer = (configuration as HofundConfiguration).customer).execute(params)
            }
            Configuration.Name.MON_COMPTE -> {
                accountWorkflowFactory.updatePassword(monCompteCustomer = (configuration as MonCompteConfiguration).customer).execute(params)
            }
            // These providers cannot change passwords, so the call throws rather than returning a
            // failed Result.
            Configuration.Name.CCM, Configuration.Name.HERMAAS, Configuration.Name.NFC_LIB -> {
                throw NoConfigurationForUseCaseException(UpdatePassword::class.java.name)
            }
        }
    }

    /**
     * This objects embeds the params of the updatePassword use case
     * @property oldPassword the old password of the connected user
     * @property newPassword the new password for the connected user
     */
    class Params(internal val oldPassword: String, internal val newPassword: String) {

        /**
         * Both passwords are required at construction, but the callback must still be attached
         * before execute; reading it unset throws.
         */
        internal lateinit var callback: Callback<Void>
            private set

        /**
         * Allows to attach a callback to the params
         * @param callback the callback to attach
         */
        fun attach(callback: Callback<Void>) {
            // A second attach overwrites the first callback.
            this.callback = callback
        }

    }

}
