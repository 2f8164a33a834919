/*
 * Hands the HofundAccountSource unchanged to BaseCreateAccountHofund and adds no members,
 * inheriting every behaviour from it.
 */
package com.garlato.navitia.sdk.data.partners.business.account.workflow.sytral

import com.garlato.navitia.sdk.data.partners.business.account.source.hofund.HofundAccountSource
import com.garlato.navitia.sdk.data.partners.business.account.workflow.base.hofund.BaseCreateAccountHofund

class CreateAccountHofund(hofundAccountSource: HofundAccountSource) : BaseCreateAccountHofund(
    hofundAccountSource
)
