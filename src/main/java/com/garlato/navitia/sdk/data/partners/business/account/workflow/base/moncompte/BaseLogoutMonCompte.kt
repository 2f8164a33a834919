/*
 * Logs out by passing the stored tokens to the account source, then clearing every account key
 * from prefs. The cleared keys include the credentials and the user fields saved by
 * BaseFetchUserInfoMonCompte.
 */
package com.garlato.navitia.sdk.data.partners.business.account.workflow.base.moncompte

import com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.MonCompteAccountSource
import com.garlato.navitia.sdk.data.partners.business.account.workflow.LogoutWorkflow
import com.garlato.navitia.sdk.data.partners.core.ReturnCode
import com.garlato.navitia.sdk.data.partners.core.buildFailure
import com.garlato.navitia.sdk.engine.toolbox.io.Result

open class BaseLogoutMonCompte(protected val monCompteAccountSource: MonCompteAccountSource) : LogoutWorkflow {

    override suspend fun execute(): Result<Void> {

        val accessToken = monCompteAccountSource.prefs.getString("sharedPrefsGarlatoAccessToken", true)
        val refreshToken = monCompteAccountSource.prefs.getString("sharedPrefsGarlatoRefreshToken", true)
        // A missing or blank token fails with MON_COMPTE_INVALID_TOKEN and leaves prefs untouched.
        if (accessToken.isNullOrBlank() || refreshToken.isNullOrBlank()) {
            return buildFailure(ReturnCode.MON_COMPTE_INVALID_TOKEN, "isEmpty -> AccessToken: ${accessToken.isNullOrBlank()}, RefreshToken : ${refreshToken.isNullOrBlank()}")
        }

        // The logout result is not checked, so local data is cleared whatever the server answers.
        monCompteAccountSource.logout(accessToken, refreshToken)

        // clean data on device
        monCompteAccountSource.prefs.apply {

            remove("sharedPrefsGarlatoUserInfo")
            remove("sharedPrefsGarlatoFirstname")
            remove("sharedPrefsGarlatoLastname")
            remove("sharedPrefsGarlatoUsername")
            remove("sharedPrefsGarlatoPwd")
            remove("sharedPrefsGarlatoAccessToken")
            remove("sharedPrefsGarlatoRefreshToken")
            remove("sharedPrefsGarlatoAccountStatus")
        }
        return Result.success()
    }
}
