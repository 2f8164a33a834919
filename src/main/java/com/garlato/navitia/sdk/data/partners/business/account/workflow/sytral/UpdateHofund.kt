/*
 * Subclasses BaseUpdateHofund with the supplied HofundAccountSource, adding no members or
 * overrides of its own.
 */
package com.garlato.navitia.sdk.data.partners.business.account.workflow.sytral

import com.garlato.navitia.sdk.data.partners.business.account.source.hofund.HofundAccountSource
import com.garlato.navitia.sdk.data.partners.business.account.workflow.base.hofund.BaseUpdateHofund

class UpdateHofund(hofundAccountSource: HofundAccountSource) : BaseUpdateHofund(
    hofundAccountSource
)
