/*
 * Extends BaseIsLoggedHofund with the given HofundAccountSource and overrides nothing, so it
 * behaves exactly like that base class.
 */
package com.garlato.navitia.sdk.data.partners.business.account.workflow.sytral

import com.garlato.navitia.sdk.data.partners.business.account.source.hofund.HofundAccountSource
import com.garlato.navitia.sdk.data.partners.business.account.workflow.base.hofund.BaseIsLoggedHofund

class IsLoggedHofund(hofundAccountSource: HofundAccountSource) :
    BaseIsLoggedHofund(hofundAccountSource)
