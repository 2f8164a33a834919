/*
 * Answers whether the current session is anonymous by delegating straight to the account source.
 * It keeps no state and makes no network call.
 */
package com.garlato.navitia.sdk.data.partners.business.account.workflow.base.moncompte

import com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.MonCompteAccountSource
import com.garlato.navitia.sdk.data.partners.business.account.workflow.IsAnonymousWorkflow

open class BaseIsAnonymousMonCompte(protected val monCompteAccountSource: MonCompteAccountSource) : IsAnonymousWorkflow {

    override fun value(): Boolean {
        return monCompteAccountSource.isAnonymous()
    }

}
