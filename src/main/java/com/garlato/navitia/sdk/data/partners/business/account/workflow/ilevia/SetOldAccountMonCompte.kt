/*
 * Binds a MonCompteAccountSource to BaseSetOldAccountMonCompte by forwarding it to the base
 * constructor, with no members or overrides of its own.
 */
package com.garlato.navitia.sdk.data.partners.business.account.workflow.ilevia

import com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.MonCompteAccountSource
import com.garlato.navitia.sdk.data.partners.business.account.workflow.base.moncompte.BaseSetOldAccountMonCompte

class SetOldAccountMonCompte(monCompteAccountSource: MonCompteAccountSource) :
    BaseSetOldAccountMonCompte(
        monCompteAccountSource
    )
