/*
 * Reports whether the current user is anonymous by returning the Hofund account source's
 * `isAnonymous` value directly.
 */
package com.garlato.navitia.sdk.data.partners.business.account.workflow.base.hofund

import com.garlato.navitia.sdk.data.partners.business.account.source.hofund.HofundAccountSource
import com.garlato.navitia.sdk.data.partners.business.account.workflow.IsAnonymousWorkflow

open class BaseIsAnonymousHofund(
        protected val hofundAccountSource: HofundAccountSource
) : IsAnonymousWorkflow {
    override fun value(): Boolean {
        return hofundAccountSource.isAnonymous
    }
}
