/*
 * Fetches the current user's info in up to three steps, each reading tokens from the account
 * source's prefs. It first tries the stored access token, then refreshes that token, then
 * re-authenticates with the stored username and password. Only a failure coded
 * MON_COMPTE_FETCH_DO_RETRY moves past the first step, and a failed refresh falls through to
 * re-authentication. Any successful fetch stores the user in prefs before mapping it to UserInfo.
 * New tokens are written to prefs before the retry fetch, so the next call starts from them.
 */
package com.garlato.navitia.sdk.data.partners.business.account.workflow.base.moncompte

import com.garlato.navitia.sdk.data.partners.business.account.UserInfo
import com.garlato.navitia.sdk.data.partners.business.account.interactor.FetchUserInfo
import com.garlato.navitia.sdk.data.partners.business.account.mapper.moncompte.toUserInfo
import com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.MonCompteAccountSource
import com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.rest.MonCompteUser
import com.garlato.navitia.sdk.data.partners.business.account.workflow.FetchUserInfoWorkflow
import com.garlato.navitia.sdk.data.partners.core.ReturnCode
import com.garlato.navitia.sdk.data.partners.core.buildFailure
import com.garlato.navitia.sdk.data.partners.core.buildFailureOnElvisCheck
import com.garlato.navitia.sdk.engine.toolbox.io.Result

open class BaseFetchUserInfoMonCompte(protected val monCompteAccountSource: MonCompteAccountSource) : FetchUserInfoWorkflow {

    override suspend fun execute(param: FetchUserInfo.Params): Result<UserInfo> {

        val accessToken = monCompteAccountSource.prefs.getString("sharedPrefsGarlatoAccessToken", true)
        val refreshToken = monCompteAccountSource.prefs.getString("sharedPrefsGarlatoRefreshToken", true)

        // Both tokens must be present before any network call, and a null or empty one fails at
        // once. The message tells which was missing, e.g. "AccessToken: false, RefreshToken :
        // true" when only the refresh token is absent.
        if (accessToken.isNullOrEmpty() || refreshToken.isNullOrEmpty()) {
            return buildFailure(ReturnCode.MON_COMPTE_INVALID_TOKEN, "isEmpty -> AccessToken: ${accessToken.isNullOrEmpty()}, RefreshToken : ${refreshToken.isNullOrEmpty()}")
        }

        // Step .1 Try to fetch the userInfo with the saved AccessToken
        val result = monCompteAccountSource.fetchUserInfo(accessToken, true)
        // On success the user is saved to prefs before being mapped, so the local copy matches
        // what is returned.
        if (!result.hasFailed()) {
            // User is logged, building domain object and terminating workflow
            saveMonCompteUser(result.get())
            val userInfo = result.get().toUserInfo()
            return Result.success(userInfo)
        }
        // Every other failure code is returned unchanged. Only the retry code leads on to the
        // refresh step.
        if (result.failure().code != ReturnCode.MON_COMPTE_FETCH_DO_RETRY) {
            // Error is not recoverable, terminating workflow
            return buildFailure(result.failure())
        }

        // Step .2 Try to refresh the access token
        val refreshAccessTokenResult = monCompteAccountSource.refreshAccessToken(refreshToken)
        // A successful refresh yields only a new access token, and the stored refresh token is
        // kept. If the refresh fails, its error is dropped and re-authentication is tried.
        if (!refreshAccessTokenResult.hasFailed()) {

            // Save new access token
            monCompteAccountSource.prefs.putString("sharedPrefsGarlatoAccessToken", refreshAccessTokenResult.get(), true)

            // Making a second attempt to fetch the userInfo with the new AccessToken. If it fails, we shy away.
            return fetchUserInfoRetry(refreshAccessTokenResult.get())
        }

        // Step .3 Try to reauthenticate the local known user
        val localUsername = monCompteAccountSource.prefs.getString("sharedPrefsGarlatoUsername", true) ?: return handleElvisCheck("local username")
        // A missing username or password ends the workflow with a MON_COMPTE_FETCH failure that
        // names the missing value.
        val localPassword = monCompteAccountSource.prefs.getString("sharedPrefsGarlatoPwd", true) ?: return handleElvisCheck("local password")
        val authResult = monCompteAccountSource.authenticate(localUsername, localPassword, false)
        // An authentication failure is returned as is, with no further attempt.
        if (authResult.hasFailed()) {
            return buildFailure(authResult.failure())
        }

        val newAccessToken = authResult.get().accessToken
        val newRefreshToken = authResult.get().refreshToken
        // This check uses isNullOrBlank, so whitespace-only tokens are rejected here, while the
        // first check only rejects empty ones.
        if (newAccessToken.isNullOrBlank() || newRefreshToken.isNullOrBlank()) {
            return buildFailure(ReturnCode.MON_COMPTE_INVALID_TOKEN, "isEmpty -> AccessToken: ${newAccessToken.isNullOrBlank()}, RefreshToken: ${newRefreshToken.isNullOrBlank()}")
        }

        // Save new access and refresh token
        monCompteAccountSource.apply {
            // Both tokens are stored before the retry, so they persist even if that final fetch
            // fails.
            prefs.putString("sharedPrefsGarlatoAccessToken", newAccessToken, true)
            prefs.putString("sharedPrefsGarlatoRefreshToken", newRefreshToken, true)
        }

        return fetchUserInfoRetry(newAccessToken)
    }

    /**
     * retry to fetch the User Info if failed will return an error
     */
    private suspend fun fetchUserInfoRetry(accessToken: String): Result<UserInfo> {
        // This is the last attempt, and its failure is returned without any further refresh or
        // login.
        val resultRetry = monCompteAccountSource.fetchUserInfo(accessToken, false)

        if (resultRetry.hasFailed()) {
            return buildFailure(resultRetry.failure())
        }

        saveMonCompteUser(resultRetry.get())
        val userInfo = resultRetry.get().toUserInfo()

        return Result.success(userInfo)
    }


    /**
     * Save the new user on local
     */
    private fun saveMonCompteUser(monCompteUser: MonCompteUser) {
        // The whole user object is stored along with three fields as separate strings.
        // BaseLogoutMonCompte removes these same keys.
        monCompteAccountSource.prefs.apply {
            putObject("sharedPrefsGarlatoUserInfo", monCompteUser)
            putString("sharedPrefsGarlatoFirstname", monCompteUser.firstname as String, false)
            putString("sharedPrefsGarlatoLastname", monCompteUser.lastname as String, false)
            putString("sharedPrefsGarlatoAccountStatus", monCompteUser.accountStatus as String, false)
        }
    }

    /**
     * Turns a missing stored value into a MON_COMPTE_FETCH failure that carries the given name.
     */
    private fun handleElvisCheck(objectName: String): Result<UserInfo> = buildFailureOnElvisCheck(objectName, ReturnCode.MON_COMPTE_FETCH)
}
