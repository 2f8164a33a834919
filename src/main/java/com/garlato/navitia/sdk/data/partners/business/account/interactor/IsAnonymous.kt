/*
 * Reports synchronously whether the current account is anonymous. execute ignores its None
 * parameter and asks the injected factory's isAnonymous workflow for its Boolean value. That
 * workflow is built with the HOFUND customer in the first slot or the MON_COMPTE customer in the
 * second. Other configuration names throw NoConfigurationForUseCaseException.
 */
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

class IsAnonymous(private val configuration: Configuration) :
    BaseSyncUseCase<Boolean, None>() {

    @Inject
    internal lateinit var accountWorkflowFactory: AccountWorkflowFactory

    /**
     * A null partnersComponent skips injection, so execute would throw on reading
     * accountWorkflowFactory.
     */
    init {
        Partners.partnersComponent?.inject(this)
    }

    /**
     * None only fills BaseSyncUseCase's parameter type; the workflow's value() takes no input.
     */
    override fun execute(params: None): Boolean {
        return when (configuration.name) {
            Configuration.Name.HOFUND -> accountWorkflowFactory.isAnonymous((configuration as HofundConfiguration).customer, null).value()
            Configuration.Name.MON_COMPTE -> accountWorkflowFactory.isAnonymous(null, (configuration as MonCompteConfiguration).customer).value()
            // There is no else branch, so a new Configuration.Name value must be added to this
            // when before the code compiles.
            Configuration.Name.HERMAAS,
            Configuration.Name.NFC_LIB,
            Configuration.Name.CCM -> throw NoConfigurationForUseCaseException(IsAnonymous::class.java.name)
        }
    }

}
