/*
 * Constructs BaseLogoutMonCompte from the provided MonCompteAccountSource and adds nothing, so its
 * behaviour is wholly inherited.
 */
package com.garlato.navitia.sdk.data.partners.business.account.workflow.ilevia

import com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.MonCompteAccountSource
import com.garlato.navitia.sdk.data.partners.business.account.workflow.base.moncompte.BaseLogoutMonCompte

class LogoutMonCompte(monCompteAccountSource: MonCompteAccountSource) :
    BaseLogoutMonCompte(monCompteAccountSource)
