/*
 * Forwards an old login and password to the MonCompte account source, with no checking of either
 * value.
 */
package com.garlato.navitia.sdk.data.partners.business.account.workflow.base.moncompte

import com.garlato.navitia.sdk.data.partners.business.account.interactor.SetOldAccount
import com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.MonCompteAccountSource
import com.garlato.navitia.sdk.data.partners.business.account.workflow.SetOldAccountWorkflow

open class BaseSetOldAccountMonCompte(
        protected val monCompteAccountSource: MonCompteAccountSource
) : SetOldAccountWorkflow {

    /**
     * This call is not suspending, and whatever setOldAccount returns is ignored.
     */
    override fun execute(params: SetOldAccount.Params) {
        monCompteAccountSource.setOldAccount(params.oldLogin, params.oldPassword)
    }
}
