/*
 * Forwards the supplied HofundAccountSource to BaseFetchUserInfoHofund; the class has no body, so
 * it behaves exactly as its base.
 */
package com.garlato.navitia.sdk.data.partners.business.account.workflow.sytral

import com.garlato.navitia.sdk.data.partners.business.account.source.hofund.HofundAccountSource
import com.garlato.navitia.sdk.data.partners.business.account.workflow.base.hofund.BaseFetchUserInfoHofund

class FetchUserInfoHofund(hofundAccountSource: HofundAccountSource) : BaseFetchUserInfoHofund(
    hofundAccountSource
)
