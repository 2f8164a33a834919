package com.garlato.navitia.sdk.data.partners.business.account.interactor

import com.garlato.navitia.sdk.data.partners.Partners
import com.garlato.navitia.sdk.data.partners.business.account.Civility
import com.garlato.navitia.sdk.data.partners.business.account.workflow.AccountWorkflowFactory
import com.garlato.navitia.sdk.data.partners.core.NoConfigurationForUseCaseException
import com.garlato.navitia.sdk.data.partners.core.configuration.Configuration
import com.garlato.navitia.sdk.data.partners.core.configuration.HofundConfiguration
import com.garlato.navitia.sdk.data.partners.core.configuration.MonCompteConfiguration
import com.garlato.navitia.sdk.engine.toolbox.base.BaseAsyncUseCase
import com.garlato.navitia.sdk.engine.toolbox.io.Callback
import com.garlato.navitia.sdk.engine.toolbox.io.Result
import java.util.Date
import javax.inject.Inject

/**
 * This use case allows to update the information of the current connected user
 * @property configuration the provider configuration
 */
class UpdateInfo(private val configuration: Configuration) : BaseAsyncUseCase<Void, UpdateInfo.Params>() {

    /**
     * Set by field injection; if the partners component is null the property stays unset and
     * execute throws on first access.
     */
    @Inject
    internal lateinit var accountWorkflowFactory: AccountWorkflowFactory

    init {
        // Injection is skipped silently without a partners component, so construction must follow
        // its setup.
        Partners.partnersComponent?.let { it.inject(this) }
    }

    /**
     * Executes the use case
     * @param params the params of the use case
     * @throws NoConfigurationForUseCaseException if no configuration found for this use case
     * @return a Result object that abstracts the success and failure cases
     */
    override suspend fun execute(params: UpdateInfo.Params): Result<Void> {
        // Exhaustive over Configuration.Name without an else, so adding a provider name forces a
        // branch here.
        return when(configuration.name) {
            Configuration.Name.HOFUND -> {
                // The cast relies on the HOFUND name pairing with a HofundConfiguration; otherwise
                // it throws ClassCastException.
                accountWorkflowFactory.updateInfo(hofundCustomer = (configuration as HofundConfiguration).customer).execute(params)
            }
            Configuration.Name.MON_COMPTE -> {
                accountWorkflowFactory.updateInfo(monCompteCustomer = (configuration as MonCompteConfiguration).customer).execute(params)
            }
            // Providers without an account workflow throw instead of returning a failed Result.
            Configuration.Name.CCM, Configuration.Name.HERMAAS, Configuration.Name.NFC_LIB -> {
                throw NoConfigurationForUseCaseException(UpdateInfo::class.java.name)
            }
        }
    }

    /**
     * This objects embeds the params of the updateInfo use case
     * @property firstname the firstname of the connected user
     * @property lastname the last name of the connected user
     * @property email the email of the connected user
     * @property birthdate the birthdate of the connected user
     * @property civility the civility of the connected user
     * @property attributes the attributes map of the connected user
     */
    class Params(internal val firstname: String? = null,
                          internal val lastname: String? = null,
                          internal val email: String? = null,
                          internal val birthdate: Date? = null,
                          internal val civility: Civility? = null,
                          internal val attributes: Map<String, Any>? = null) {

        /**
         * Every Params field defaults to null, so a caller may send only the fields to change; the
         * callback alone must be attached before use.
         */
        internal lateinit var callback: Callback<Void>
            private set

        /**
         * Allows to attach a callback to the params
         * @param callback the callback to attach
         */
        fun attach(callback: Callback<Void>) {
            // Attaching again replaces the previous callback.
            this.callback = callback
        }

    }

}
