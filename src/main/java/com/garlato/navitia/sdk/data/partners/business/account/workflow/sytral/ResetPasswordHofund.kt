/*
 * Passes its HofundAccountSource straight to BaseResetPasswordHofund and declares no members, so
 * all behaviour is inherited.
 */
package com.garlato.navitia.sdk.data.partners.business.account.workflow.sytral

import com.garlato.navitia.sdk.data.partners.business.account.source.hofund.HofundAccountSource
import com.garlato.navitia.sdk.data.partners.business.account.workflow.base.hofund.BaseResetPasswordHofund

class ResetPasswordHofund(hofundAccountSource: HofundAccountSource) : BaseResetPasswordHofund(
    hofundAccountSource
)
