/*
 * Synchronous use case that returns the signed-in user's info by dispatching on the
 * configuration's name to the injected account workflow factory. Only the HOFUND and MON_COMPTE
 * configurations produce a result; the other names throw NoConfigurationForUseCaseException. The
 * factory is filled in during construction, so execute depends on the partners component having
 * been set up beforehand.
 */
package com.garlato.navitia.sdk.data.partners.business.account.interactor

import com.garlato.navitia.sdk.data.partners.Partners
import com.garlato.navitia.sdk.data.partners.business.account.UserInfo
import com.garlato.navitia.sdk.data.partners.business.account.workflow.AccountWorkflowFactory
import com.garlato.navitia.sdk.data.partners.core.NoConfigurationForUseCaseException
import com.garlato.navitia.sdk.data.partners.core.configuration.Configuration
import com.garlato.navitia.sdk.data.partners.core.configuration.HofundConfiguration
import com.garlato.navitia.sdk.data.partners.core.configuration.MonCompteConfiguration
import com.garlato.navitia.sdk.engine.toolbox.base.BaseSyncUseCase
import com.garlato.navitia.sdk.engine.toolbox.io.None

import javax.inject.Inject

class User constructor(private val configuration: Configuration) : BaseSyncUseCase<UserInfo?, None>() {
    @Inject
    internal lateinit var accountWorkflowFactory: AccountWorkflowFactory

    init {
        // If partnersComponent is null nothing is injected, and the first read of
        // accountWorkflowFactory throws UninitializedPropertyAccessException.
        Partners.partnersComponent?.inject(this)
    }

    /**
     * Because when is used as an expression it must cover every Configuration.Name, so adding a
     * name fails to compile until a branch is added here.
     */
    override fun execute(params: None): UserInfo? = when (configuration.name) {
        Configuration.Name.HERMAAS -> throw NoConfigurationForUseCaseException(
            User::class.java.name
        )
        // The cast assumes a HOFUND name always comes with a HofundConfiguration; any other class
        // here throws ClassCastException.
        Configuration.Name.HOFUND -> accountWorkflowFactory.user((configuration as HofundConfiguration).customer).value()
        Configuration.Name.CCM -> throw NoConfigurationForUseCaseException(
            User::class.java.name
        )
        // The named argument routes the customer to the MonCompte parameter of user() rather than
        // the Hofund one.
        Configuration.Name.MON_COMPTE -> accountWorkflowFactory.user(monCompteCustomer = (configuration as MonCompteConfiguration).customer).value()
        Configuration.Name.NFC_LIB -> throw NoConfigurationForUseCaseException(
            User::class.java.name
        )
    }
}
