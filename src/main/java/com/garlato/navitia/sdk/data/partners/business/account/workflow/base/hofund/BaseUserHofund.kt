/*
 * Reads the Hofund user cached in the shared Partners preferences and converts it to UserInfo,
 * giving null when none is stored.
 */
package com.garlato.navitia.sdk.data.partners.business.account.workflow.base.hofund

import com.garlato.navitia.sdk.data.partners.Partners
import com.garlato.navitia.sdk.data.partners.business.account.UserInfo
import com.garlato.navitia.sdk.data.partners.business.account.mapper.hofund.toUserInfo
import com.garlato.navitia.sdk.data.partners.business.account.source.hofund.HofundUser
import com.garlato.navitia.sdk.data.partners.business.account.workflow.UserWorkflow

open class BaseUserHofund : UserWorkflow {

    /**
     * Reads the "hofundUser" key that the update workflow rewrites after every successful update,
     * refresh or login.
     */
    override fun value(): UserInfo? {
        val hofundUser = Partners.getInstance().prefs.getObject(
            "hofundUser",
            HofundUser::class.java
        )

        return if (hofundUser == null) {
            null
        } else {
            hofundUser.toUserInfo()
        }
    }
}
