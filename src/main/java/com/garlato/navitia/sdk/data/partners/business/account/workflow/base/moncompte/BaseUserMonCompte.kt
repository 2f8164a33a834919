/*
 * Supplies the current user's profile as UserInfo. It prefers the user held in memory by the
 * account source, then the profile saved in prefs, and last a placeholder with empty names.
 */
package com.garlato.navitia.sdk.data.partners.business.account.workflow.base.moncompte

import com.garlato.navitia.sdk.data.partners.business.account.UserInfo
import com.garlato.navitia.sdk.data.partners.business.account.mapper.moncompte.toUserInfo
import com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.MonCompteAccountSource
import com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.rest.MonCompteUser
import com.garlato.navitia.sdk.data.partners.business.account.workflow.UserWorkflow

open class BaseUserMonCompte(protected val monCompteAccountSource: MonCompteAccountSource) : UserWorkflow {

    /**
     * Never returns null. When neither the source nor prefs holds a user, a MonCompteUser with
     * empty first and last names is mapped instead.
     */
    override fun value(): UserInfo {
        val monCompteUser = monCompteAccountSource.user
        return if (monCompteUser == null) {
            // fall back to the user profile stored on the device
            var userInfo = monCompteAccountSource.prefs.getObject("sharedPrefsGarlatoUserInfo", MonCompteUser::class.java)?.toUserInfo()
            if (userInfo == null)
                userInfo = MonCompteUser().apply { firstname = ""; lastname = "" }.toUserInfo()
            userInfo
        } else monCompteUser.toUserInfo()
    }
}
