/*
 * Fetches the current user's UserInfo as a suspending use case, optionally with a refresh token.
 * execute routes on the configuration name to the injected factory's fetchUserInfo. It passes the
 * HOFUND customer as the first argument or the MON_COMPTE customer as the second, with null in the
 * other slot. It then runs that workflow with the Params and returns its Result<UserInfo>. Other
 * names throw NoConfigurationForUseCaseException.
 */
package com.garlato.navitia.sdk.data.partners.business.account.interactor

import com.garlato.navitia.sdk.data.partners.Partners
import com.garlato.navitia.sdk.data.partners.business.account.UserInfo
import com.garlato.navitia.sdk.data.partners.business.account.workflow.AccountWorkflowFactory
import com.garlato.navitia.sdk.data.partners.core.NoConfigurationForUseCaseException
import com.garlato.navitia.sdk.data.partners.core.configuration.Configuration
import com.garlato.navitia.sdk.data.partners.core.configuration.HofundConfiguration
import com.garlato.navitia.sdk.data.partners.core.configuration.MonCompteConfiguration
import com.garlato.navitia.sdk.engine.toolbox.base.BaseAsyncUseCase
import com.garlato.navitia.sdk.engine.toolbox.io.Callback
import com.garlato.navitia.sdk.engine.toolbox.io.Result
import javax.inject.Inject

class FetchUserInfo(private val configuration: Configuration) :
    BaseAsyncUseCase<UserInfo, FetchUserInfo.Params>() {

    class Params {

        /**
         * This is null when Params is built with the no-argument constructor. The one-argument
         * constructor accepts only a non-null token.
         */
        internal val refreshToken: String?

        internal lateinit var callback: Callback<UserInfo>

        constructor() {
            refreshToken = null
        }

        constructor(refreshToken: String) {
            this.refreshToken = refreshToken
        }

        /**
         * This must be called before the callback is read, since the lateinit field throws until
         * it is assigned.
         */
        fun attach(callback: Callback<UserInfo>) {
            this.callback = callback
        }

    }

    @Inject
    internal lateinit var accountWorkflowFactory: AccountWorkflowFactory

    /**
     * With a null partnersComponent nothing is injected, and execute then throws on reading
     * accountWorkflowFactory.
     */
    init {
        Partners.partnersComponent?.inject(this)
    }

    override suspend fun execute(params: Params): Result<UserInfo> {
        return when (configuration.name) {
            Configuration.Name.HOFUND -> accountWorkflowFactory.fetchUserInfo((configuration as HofundConfiguration).customer, null).execute(params)
            Configuration.Name.MON_COMPTE -> accountWorkflowFactory.fetchUserInfo(null, (configuration as MonCompteConfiguration).customer).execute(params)
            Configuration.Name.HERMAAS,
            Configuration.Name.NFC_LIB,
            Configuration.Name.CCM -> throw NoConfigurationForUseCaseException(FetchUserInfo::class.java.name)
        }
    }

}
