/*
 * Returns the account provider URL by passing the provider and app id from the params straight to
 * the Hofund account source, with no validation or stored state.
 */
package com.garlato.navitia.sdk.data.partners.business.account.workflow.base.hofund

import com.garlato.navitia.sdk.data.partners.business.account.interactor.AccountProviderUrl
import com.garlato.navitia.sdk.data.partners.business.account.source.hofund.HofundAccountSource
import com.garlato.navitia.sdk.data.partners.business.account.workflow.AccountProviderUrlWorkflow

open class BaseAccountProviderUrlHofund(
        protected val hofundAccountSource: HofundAccountSource
) : AccountProviderUrlWorkflow {
    override fun value(params: AccountProviderUrl.Params): String {
        return hofundAccountSource.providerUrl(params.provider, params.appId)
    }
}
