/*
 * Subclasses BaseIsAnonymousHofund with the given HofundAccountSource; its one override makes
 * value report a constant.
 */
package com.garlato.navitia.sdk.data.partners.business.account.workflow.sytral

import com.garlato.navitia.sdk.data.partners.business.account.source.hofund.HofundAccountSource
import com.garlato.navitia.sdk.data.partners.business.account.workflow.base.hofund.BaseIsAnonymousHofund

class IsAnonymousHofund(hofundAccountSource: HofundAccountSource) : BaseIsAnonymousHofund(
    hofundAccountSource
) {
    /**
     * Ignores the account source and any inherited logic, always returning false.
     */
    override fun value(): Boolean {
        return false
    }
}
