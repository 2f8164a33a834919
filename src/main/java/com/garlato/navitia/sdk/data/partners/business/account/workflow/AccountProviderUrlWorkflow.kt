/*
 * Contract that turns AccountProviderUrl params into a URL string synchronously, with no Result
 * wrapper.
 */
package com.garlato.navitia.sdk.data.partners.business.account.workflow

import com.garlato.navitia.sdk.data.partners.business.account.interactor.AccountProviderUrl

interface AccountProviderUrlWorkflow {

    fun value(params: AccountProviderUrl.Params): String
}
