/*
 * Forwards the given HofundAccountSource to BaseUpdatePasswordHofund; with no body, every call
 * goes to the base implementation.
 */
package com.garlato.navitia.sdk.data.partners.business.account.workflow.sytral

import com.garlato.navitia.sdk.data.partners.business.account.source.hofund.HofundAccountSource
import com.garlato.navitia.sdk.data.partners.business.account.workflow.base.hofund.BaseUpdatePasswordHofund

class UpdatePasswordHofund(hofundAccountSource: HofundAccountSource) :
    BaseUpdatePasswordHofund(hofundAccountSource)
