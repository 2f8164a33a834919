/*
 * Passes the given HofundAccountSource to BaseAccountProviderUrlHofund and declares no members, so
 * its behaviour is entirely inherited.
 */
package com.garlato.navitia.sdk.data.partners.business.account.workflow.sytral

import com.garlato.navitia.sdk.data.partners.business.account.source.hofund.HofundAccountSource
import com.garlato.navitia.sdk.data.partners.business.account.workflow.base.hofund.BaseAccountProviderUrlHofund

class AccountProviderUrlHofund(hofundAccountSource: HofundAccountSource) :
    BaseAccountProviderUrlHofund(hofundAccountSource)
