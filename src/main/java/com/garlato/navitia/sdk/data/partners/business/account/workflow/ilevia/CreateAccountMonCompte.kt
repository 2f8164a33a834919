/*
 * Hands its MonCompteAccountSource unchanged to the BaseCreateAccountMonCompte constructor; it
 * adds or overrides nothing, so all behaviour is inherited from there.
 */
package com.garlato.navitia.sdk.data.partners.business.account.workflow.ilevia

import com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.MonCompteAccountSource
import com.garlato.navitia.sdk.data.partners.business.account.workflow.base.moncompte.BaseCreateAccountMonCompte

class CreateAccountMonCompte(monCompteAccountSource: MonCompteAccountSource) :
    BaseCreateAccountMonCompte(
        monCompteAccountSource
    )
