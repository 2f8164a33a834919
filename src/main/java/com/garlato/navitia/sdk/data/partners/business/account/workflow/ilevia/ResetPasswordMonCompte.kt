/*
 * Passes its MonCompteAccountSource directly to BaseResetPasswordMonCompte; the class has no body,
 * so any change in behaviour belongs in that base class.
 */
package com.garlato.navitia.sdk.data.partners.business.account.workflow.ilevia

import com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.MonCompteAccountSource
import com.garlato.navitia.sdk.data.partners.business.account.workflow.base.moncompte.BaseResetPasswordMonCompte

class ResetPasswordMonCompte(monCompteAccountSource: MonCompteAccountSource) :
    BaseResetPasswordMonCompte(
        monCompteAccountSource
    )
