/*
 * Subclasses BaseAuthenticateHofund, forwarding its HofundAccountSource to the base constructor;
 * with no overrides, behaviour is the base class's.
 */
package com.garlato.navitia.sdk.data.partners.business.account.workflow.sytral

import com.garlato.navitia.sdk.data.partners.business.account.source.hofund.HofundAccountSource
import com.garlato.navitia.sdk.data.partners.business.account.workflow.base.hofund.BaseAuthenticateHofund

class AuthenticateHofund(hofundAccountSource: HofundAccountSource) : BaseAuthenticateHofund(
    hofundAccountSource
)
