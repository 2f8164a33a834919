package com.garlato.navitia.sdk.data.partners.business.account.interactor

import com.garlato.navitia.sdk.data.partners.Partners
import com.garlato.navitia.sdk.data.partners.business.account.workflow.AccountWorkflowFactory
import com.garlato.navitia.sdk.data.partners.core.NoConfigurationForUseCaseException
import com.garlato.navitia.sdk.data.partners.core.configuration.Configuration
import com.garlato.navitia.sdk.data.partners.core.configuration.MonCompteConfiguration
import com.garlato.navitia.sdk.engine.toolbox.base.BaseSyncUseCase
import javax.inject.Inject

/**
 * This use case set old login and old password
 * @property configuration the provider's configuration
 */
class SetOldAccount(private val configuration: Configuration) : BaseSyncUseCase<Unit, SetOldAccount.Params>() {

    /**
     * Injected from the init block; stays unset if the partners component is null, so execute then
     * fails.
     */
    @Inject
    internal lateinit var accountWorkflowFactory: AccountWorkflowFactory

    init {
        // Injection is skipped without error when there is no partners component.
        Partners.partnersComponent?.let { it.inject(this) }
    }

    /**
     * Executes the use case
     * @param params the params of the use case
     * @throws NoConfigurationForUseCaseException if no configuration found for this use case
     */
    override fun execute(params: Params) {
        // Only MON_COMPTE supports this; the when is exhaustive, so a new provider name must be
        // placed in one of the two branches.
        return when(configuration.name) {
            Configuration.Name.MON_COMPTE -> {
                // The cast assumes a MON_COMPTE name always comes with a MonCompteConfiguration.
                accountWorkflowFactory.setOldAccount(monCompteCustomer = (configuration as MonCompteConfiguration).customer).execute(params)
            }
            // HOFUND is rejected here even though it supports the other account use cases.
            Configuration.Name.HOFUND, Configuration.Name.CCM, Configuration.Name.HERMAAS, Configuration.Name.NFC_LIB -> {
                throw NoConfigurationForUseCaseException(SetOldAccount::class.java.name)
            }
        }
    }

    /**
     * This objects embeds the params of the set old account use case
     * @property oldLogin the old login of the connected user
     * @property oldPassword the old password of the connected user
     */
    class Params(internal val oldLogin: String, internal val oldPassword: String)

}
