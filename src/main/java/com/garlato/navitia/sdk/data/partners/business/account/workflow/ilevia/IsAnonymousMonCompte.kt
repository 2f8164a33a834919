/*
 * Supplies the MonCompteAccountSource to BaseIsAnonymousMonCompte and keeps the base
 * implementation as it is, with no overrides or extra state.
 */
package com.garlato.navitia.sdk.data.partners.business.account.workflow.ilevia

import com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.MonCompteAccountSource
import com.garlato.navitia.sdk.data.partners.business.account.workflow.base.moncompte.BaseIsAnonymousMonCompte

class IsAnonymousMonCompte(monCompteAccountSource: MonCompteAccountSource) :
    BaseIsAnonymousMonCompte(monCompteAccountSource)
