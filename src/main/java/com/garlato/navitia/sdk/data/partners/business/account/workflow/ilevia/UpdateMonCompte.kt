/*
 * Subclasses BaseUpdateMonCompte, forwarding the given MonCompteAccountSource unchanged and
 * declaring no members, so it inherits all behaviour.
 */
package com.garlato.navitia.sdk.data.partners.business.account.workflow.ilevia

import com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.MonCompteAccountSource
import com.garlato.navitia.sdk.data.partners.business.account.workflow.base.moncompte.BaseUpdateMonCompte

class UpdateMonCompte(monCompteAccountSource: MonCompteAccountSource) :
    BaseUpdateMonCompte(monCompteAccountSource)
