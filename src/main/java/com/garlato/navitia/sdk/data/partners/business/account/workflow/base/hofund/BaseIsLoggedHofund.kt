/*
 * Reports whether a user is logged in by delegating directly to the Hofund account source's
 * `isLogged()`.
 */
package com.garlato.navitia.sdk.data.partners.business.account.workflow.base.hofund

import com.garlato.navitia.sdk.data.partners.business.account.source.hofund.HofundAccountSource
import com.garlato.navitia.sdk.data.partners.business.account.workflow.IsLoggedWorkflow

open class BaseIsLoggedHofund(
        protected val hofundAccountSource: HofundAccountSource
) : IsLoggedWorkflow {
    override fun value(): Boolean {
        return hofundAccountSource.isLogged()
    }
}
