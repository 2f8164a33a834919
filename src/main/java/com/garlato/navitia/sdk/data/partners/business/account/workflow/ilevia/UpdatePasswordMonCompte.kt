/*
 * Forwards the supplied MonCompteAccountSource to BaseUpdatePasswordMonCompte; with an empty body,
 * every call is served by the base class.
 */
package com.garlato.navitia.sdk.data.partners.business.account.workflow.ilevia

import com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.MonCompteAccountSource
import com.garlato.navitia.sdk.data.partners.business.account.workflow.base.moncompte.BaseUpdatePasswordMonCompte

class UpdatePasswordMonCompte(monCompteAccountSource: MonCompteAccountSource) :
    BaseUpdatePasswordMonCompte(
        monCompteAccountSource
    )
