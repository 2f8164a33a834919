/*
 * Passes the given MonCompteAccountSource straight to BaseAuthenticateMonCompte and declares no
 * members, so every behaviour comes from that base class.
 */
package com.garlato.navitia.sdk.data.partners.business.account.workflow.ilevia

import com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.MonCompteAccountSource
import com.garlato.navitia.sdk.data.partners.business.account.workflow.base.moncompte.BaseAuthenticateMonCompte

class AuthenticateMonCompte(monCompteAccountSource: MonCompteAccountSource) :
    BaseAuthenticateMonCompte(
        monCompteAccountSource
    )
