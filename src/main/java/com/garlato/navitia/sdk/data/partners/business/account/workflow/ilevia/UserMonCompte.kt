/*
 * Extends BaseUserMonCompte with the given MonCompteAccountSource and adds nothing, leaving all
 * behaviour to the base class.
 */
package com.garlato.navitia.sdk.data.partners.business.account.workflow.ilevia

import com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.MonCompteAccountSource
import com.garlato.navitia.sdk.data.partners.business.account.workflow.base.moncompte.BaseUserMonCompte

class UserMonCompte(monCompteAccountSource: MonCompteAccountSource) :
    BaseUserMonCompte(monCompteAccountSource)
