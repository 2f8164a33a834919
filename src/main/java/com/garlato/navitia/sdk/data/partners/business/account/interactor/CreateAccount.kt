/*
 * Creates an account as a suspending use case whose Params gathers optional profile data and a
 * callback. execute branches on the configuration name. HOFUND and MON_COMPTE pass their customer
 * to the injected factory's createAccount, in the first or second slot, with null in the other.
 * The returned workflow runs with the Params, and its Result<Void> is returned. HERMAAS, NFC_LIB
 * and CCM throw NoConfigurationForUseCaseException.
 */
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

class CreateAccount(private val configuration: Configuration) :
    BaseAsyncUseCase<Void, CreateAccount.Params>() {

    class Params @JvmOverloads constructor(internal val firstname: String? = null, internal val lastname: String? = null,
     internal val email: String? = null, internal val password: String? = null,
     internal val birthdate: Date? = null, internal val civility: Civility? = null,
     internal val attributes: Map<String, Any>? = null) {

        internal lateinit var callback: Callback<Void>

        fun attach(callback: Callback<Void>) {
            this.callback = callback
        }

    }

    @Inject
    internal lateinit var accountWorkflowFactory: AccountWorkflowFactory

    /**
     * If partnersComponent is null, injection does not happen, and execute throws on reading the
     * uninitialized accountWorkflowFactory.
     */
    init {
        Partners.partnersComponent?.inject(this)
    }

    override suspend fun execute(params: Params): Result<Void> {
        return when (configuration.name) {
            // The cast assumes a HOFUND name always comes with a HofundConfiguration; a mismatch
            // throws ClassCastException.
            Configuration.Name.HOFUND ->
                accountWorkflowFactory.createAccount((configuration as HofundConfiguration).customer, null).execute(params)
            Configuration.Name.MON_COMPTE ->
                accountWorkflowFactory.createAccount(null, (configuration as MonCompteConfiguration).customer).execute(params)
            Configuration.Name.HERMAAS,
            Configuration.Name.NFC_LIB,
            Configuration.Name.CCM -> throw NoConfigurationForUseCaseException(CreateAccount::class.java.name)
        }
    }

}
