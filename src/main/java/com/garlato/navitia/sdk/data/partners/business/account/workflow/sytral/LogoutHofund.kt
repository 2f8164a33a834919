/*
 * Subclasses BaseLogoutHofund through its no-argument constructor, taking no account source and
 * adding nothing.
 */
package com.garlato.navitia.sdk.data.partners.business.account.workflow.sytral

import com.garlato.navitia.sdk.data.partners.business.account.workflow.base.hofund.BaseLogoutHofund

class LogoutHofund() : BaseLogoutHofund()
