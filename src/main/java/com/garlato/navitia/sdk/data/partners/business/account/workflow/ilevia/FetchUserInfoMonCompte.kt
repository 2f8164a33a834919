/*
 * Forwards the supplied MonCompteAccountSource to BaseFetchUserInfoMonCompte without adding
 * members, so its behaviour lives entirely in the base class.
 */
package com.garlato.navitia.sdk.data.partners.business.account.workflow.ilevia

import com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.MonCompteAccountSource
import com.garlato.navitia.sdk.data.partners.business.account.workflow.base.moncompte.BaseFetchUserInfoMonCompte

class FetchUserInfoMonCompte(monCompteAccountSource: MonCompteAccountSource) :
    BaseFetchUserInfoMonCompte(
        monCompteAccountSource
    )
