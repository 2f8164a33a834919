/*
 * Subclasses BaseIsLoggedMonCompte with the given MonCompteAccountSource; having no body, it
 * behaves exactly like its base class.
 */
package com.garlato.navitia.sdk.data.partners.business.account.workflow.ilevia

import com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.MonCompteAccountSource
import com.garlato.navitia.sdk.data.partners.business.account.workflow.base.moncompte.BaseIsLoggedMonCompte

class IsLoggedMonCompte(monCompteAccountSource: MonCompteAccountSource) :
    BaseIsLoggedMonCompte(monCompteAccountSource)
