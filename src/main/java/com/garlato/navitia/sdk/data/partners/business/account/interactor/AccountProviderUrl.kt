/*
 * Builds an account-provider URL string synchronously. execute chooses the workflow from the
 * configuration's name, and only HOFUND is supported: its customer goes to the injected factory's
 * accountProviderUrl, and that workflow's value receives the Params.
 */
package com.garlato.navitia.sdk.data.partners.business.account.interactor

import com.garlato.navitia.sdk.data.partners.Partners
import com.garlato.navitia.sdk.data.partners.business.account.workflow.AccountWorkflowFactory
import com.garlato.navitia.sdk.data.partners.core.NoConfigurationForUseCaseException
import com.garlato.navitia.sdk.data.partners.core.configuration.Configuration
import com.garlato.navitia.sdk.data.partners.core.configuration.HofundConfiguration
import com.garlato.navitia.sdk.engine.toolbox.base.BaseSyncUseCase
import javax.inject.Inject

class AccountProviderUrl(private val configuration: Configuration) :
    BaseSyncUseCase<String, AccountProviderUrl.Params>() {

    /**
     * Each provider carries a fixed Int value and is passed to the workflow inside Params together
     * with the app id.
     */
    enum class Provider(val value: Int) {
        FACEBOOK(50),
        GOOGLE(51)
    }

    class Params(internal val provider: Provider, internal val appId: String)

    @Inject
    internal lateinit var accountWorkflowFactory: AccountWorkflowFactory

    /**
     * Injection is skipped when partnersComponent is null, which leaves accountWorkflowFactory
     * unset, so execute would then throw on its first read.
     */
    init {
        Partners.partnersComponent?.inject(this)
    }

    override fun execute(params: Params): String {
        return when (configuration.name) {
            Configuration.Name.HOFUND -> accountWorkflowFactory.accountProviderUrl((configuration as HofundConfiguration).customer).value(params)
            // These four names throw. Because the when has no else branch, any new
            // Configuration.Name value must be listed here before the code compiles.
            Configuration.Name.MON_COMPTE,
            Configuration.Name.HERMAAS,
            Configuration.Name.NFC_LIB,
            Configuration.Name.CCM -> throw NoConfigurationForUseCaseException(AccountProviderUrl::class.java.name)
        }
    }

}
