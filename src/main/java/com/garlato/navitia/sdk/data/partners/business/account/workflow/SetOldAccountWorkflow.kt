/*
 * Runs synchronously with SetOldAccount params and returns nothing, so failures cannot travel
 * through a Result.
 */
package com.garlato.navitia.sdk.data.partners.business.account.workflow

import com.garlato.navitia.sdk.data.partners.business.account.interactor.SetOldAccount

interface SetOldAccountWorkflow {

    fun execute(params: SetOldAccount.Params)
}
