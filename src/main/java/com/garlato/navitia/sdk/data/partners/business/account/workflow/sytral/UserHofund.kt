/*
 * Subclasses BaseUserHofund through its no-argument constructor, needing no account source.
 */
package com.garlato.navitia.sdk.data.partners.business.account.workflow.sytral

import com.garlato.navitia.sdk.data.partners.business.account.workflow.base.hofund.BaseUserHofund

class UserHofund() : BaseUserHofund()
