/*
 * Answers whether a user is logged in by delegating straight to the account source. It holds no
 * state of its own.
 */
package com.garlato.navitia.sdk.data.partners.business.account.workflow.base.moncompte

import com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.MonCompteAccountSource
import com.garlato.navitia.sdk.data.partners.business.account.workflow.IsLoggedWorkflow

open class BaseIsLoggedMonCompte(protected val monCompteAccountSource: MonCompteAccountSource) : IsLoggedWorkflow {

    override fun value(): Boolean {
        return monCompteAccountSource.isLogged()
    }

}
