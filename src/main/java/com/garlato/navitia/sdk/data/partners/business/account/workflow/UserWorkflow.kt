/*
 * Synchronous accessor returning a UserInfo or null, so callers must handle the null case.
 */
package com.garlato.navitia.sdk.data.partners.business.account.workflow

import com.garlato.navitia.sdk.data.partners.business.account.UserInfo

interface UserWorkflow {
    fun value(): UserInfo?
}
