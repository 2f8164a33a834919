/*
 * Resolves the current user's info through the Hofund account source, falling back through several
 * ways of getting fresh tokens. execute takes the refresh-token path when the params carry a
 * refresh token; otherwise it reads the four stored tokens and takes the access-token path. Each
 * path first tries a fetch, then falls back to logging in with stored credentials, creating an
 * anonymous account or refreshing the token. New tokens are written to prefs before they are used.
 * Prefs are the shared state: tokens, id, customer id, the user object and the stored credentials,
 * with authentication failures clearing the session keys.
 */
package com.garlato.navitia.sdk.data.partners.business.account.workflow.base.hofund

import com.garlato.navitia.sdk.data.partners.business.account.UserInfo
import com.garlato.navitia.sdk.data.partners.business.account.interactor.FetchUserInfo
import com.garlato.navitia.sdk.data.partners.business.account.mapper.hofund.toUserInfo
import com.garlato.navitia.sdk.data.partners.business.account.source.hofund.HofundAccountSource
import com.garlato.navitia.sdk.data.partners.business.account.source.hofund.HofundUser
import com.garlato.navitia.sdk.data.partners.business.account.workflow.FetchUserInfoWorkflow
import com.garlato.navitia.sdk.data.partners.core.ReturnCode
import com.garlato.navitia.sdk.data.partners.core.buildFailure
import com.garlato.navitia.sdk.data.partners.core.buildFailureOnElvisCheck
import com.garlato.navitia.sdk.engine.toolbox.io.Result

/**
 * Open with a protected source, so subclasses can reuse the same prefs and network calls when
 * extending this workflow.
 */
open class BaseFetchUserInfoHofund(
    protected val hofundAccountSource: HofundAccountSource
): FetchUserInfoWorkflow {

    /**
     * Returns either the mapped UserInfo or a failure built from a ReturnCode. The only exceptions
     * come from the !! checks on server data.
     */
    override suspend fun execute(params: FetchUserInfo.Params): Result<UserInfo> {
        val refreshToken = params.refreshToken
        // A non-blank refresh token in params takes precedence, and no stored token is read. An
        // empty or whitespace-only value counts as absent, so execution continues to the
        // stored-token path.
        if (!refreshToken.isNullOrBlank()) {
            return fetchByRefreshToken(params.refreshToken)
        }

        val accessToken: String? = hofundAccountSource.prefs.getString(key = "hofundAccessToken", true)
        val idToken: String? = hofundAccountSource.prefs.getString(key = "hofundIdToken", true)
        val tmpRefreshToken: String? = hofundAccountSource.prefs.getString(key = "hofundRefreshToken", true)
        val tokenType: String? = hofundAccountSource.prefs.getString(key = "hofundTokenType", true)

        // All four stored tokens must be non-blank, though only the access and refresh tokens are
        // passed on. The message reports each one's blank state, for example "AccessToken: false,
        // IdToken: true, RefreshToken: false, TokenType: false".
        if (accessToken.isNullOrBlank() || idToken.isNullOrBlank() || tmpRefreshToken.isNullOrBlank() || tokenType.isNullOrBlank()) {
            return buildFailure(ReturnCode.HOFUND_INVALID_TOKEN, "isEmpty -> AccessToken: ${accessToken.isNullOrBlank()}, IdToken: ${idToken.isNullOrBlank()}, RefreshToken: ${tmpRefreshToken.isNullOrBlank()}, TokenType: ${tokenType.isNullOrBlank()}")
        }

        return fetchByAccessToken(accessToken, tmpRefreshToken)
    }

    /**
     * Refresh-token path: fetch the user with the given token, and on failure log in with stored
     * credentials and retry once through saveTokenAndFetchByRefreshTokenRetry.
     */
    private suspend fun fetchByRefreshToken(refreshToken: String?): Result<UserInfo> {
        val hofundTokenByRefreshTokenResource = hofundAccountSource.fetchByRefreshToken(refreshToken)

        if (!hofundTokenByRefreshTokenResource.hasFailed()) {
            val hofundUser = hofundTokenByRefreshTokenResource.get()

            // The server user must carry an id, otherwise !! throws after the fetch has already
            // succeeded.
            hofundAccountSource.prefs.putString(key = "hofundId", value = hofundUser.id!!, true)
            hofundAccountSource.prefs.putObject(key = "hofundUser", value = hofundUser)

            return Result.success(hofundUser.toUserInfo())
        }

        // Reached only when the refresh-token fetch failed. A missing username or password ends
        // the call with a HOFUND_FETCH failure from handleElvisCheck.
        val hofundUsername: String? = hofundAccountSource.prefs.getString(key = "hofundUsername", true)
            ?: return handleElvisCheck("username")

        val hofundPassword: String? = hofundAccountSource.prefs.getString(key = "hofundPassword", true)
            ?: return handleElvisCheck("password")

        val hofundTokenByLoginResource = hofundAccountSource.login(username = hofundUsername, password = hofundPassword)

        if (hofundTokenByLoginResource.hasFailed()) {
            when (hofundTokenByLoginResource.failure().code) {
                // Only an authentication error clears the six session keys. The stored username
                // and password are kept, and any other failure code leaves prefs untouched. Both
                // branches return the same failure.
                ReturnCode.HOFUND_AUTHENTICATE -> {
                    hofundAccountSource.prefs.let {
                        it.remove("hofundId")
                        it.remove("hofundUser")
                        it.remove("hofundAccessToken")
                        it.remove("hofundRefreshToken")
                        it.remove("hofundTokenType")
                        it.remove("hofundIdToken")
                    }
                    return buildFailure(hofundTokenByLoginResource.failure())
                }
                else -> return buildFailure(hofundTokenByLoginResource.failure())
            }
        }

        val hofundUser = hofundTokenByLoginResource.get()

        // The login's tokens are saved, and one refresh-token fetch is attempted, with no further
        // fallback.
        return saveTokenAndFetchByRefreshTokenRetry(hofundUser)
    }

    /**
     * Fallback order on the access-token path: fetch by access token, then login or anonymous
     * creation, then token refresh, then login again. Each step runs only after the previous one
     * failed.
     */
    private suspend fun fetchByAccessToken(accessToken: String?, refreshToken: String?): Result<UserInfo> {
        val hofundUserByAccessTokenResource = hofundAccountSource.fetchByAccessToken(accessToken)

        if (!hofundUserByAccessTokenResource.hasFailed()) {
            val hofundUser = hofundUserByAccessTokenResource.get()

            hofundAccountSource.prefs.putString(key = "hofundId", value = hofundUser.id!!, true)
            // A user without an id_customer attribute stores "" as the customer id. Other values
            // are stored through toString, so a numeric 42 becomes "42".
            hofundAccountSource.prefs.putString(key = "hofundCustomerId", value = (hofundUser.attributes?.get("id_customer") ?: "").toString(), true)
            hofundAccountSource.prefs.putObject(key = "hofundUser", value = hofundUser)

            return Result.success(hofundUser.toUserInfo())
        }

        // If user account is not anonymous, we try to log in with the stored username and password
        val hofundTokenByCredentialsOrCreateResource = if (!hofundAccountSource.isAnonymous) {
            val hofundUsername: String? = hofundAccountSource.prefs.getString(key = "hofundUsername", true)
                ?: return handleElvisCheck("username")

            val hofundPassword: String? = hofundAccountSource.prefs.getString(key = "hofundPassword", true)
                ?: return handleElvisCheck("password")

            hofundAccountSource.login(username = hofundUsername, password = hofundPassword)
        }
        // Otherwise we create an anonymous account with the stored password
        else {
            // An anonymous account needs only the stored password, so a missing username does not
            // stop this branch.
            val hofundPassword: String? = hofundAccountSource.prefs.getString(key = "hofundPassword", true)
                ?: return handleElvisCheck("password")

            hofundAccountSource.createAnonymous(password = hofundPassword)
        }

        if (!hofundTokenByCredentialsOrCreateResource.hasFailed()) {

            val hofundUser = hofundTokenByCredentialsOrCreateResource.get()

            return saveTokenAndFetchByAccessTokenRetry(hofundUser)
        }

        // Uses the refresh token that execute read from prefs, not one from the failed login or
        // creation attempt.
        val hofundTokenByRefreshTokenResource = hofundAccountSource.refreshToken(refreshToken = refreshToken)

        if (!hofundTokenByRefreshTokenResource.hasFailed()) {
            val hofundUser = hofundTokenByRefreshTokenResource.get()

            return saveTokenAndFetchByAccessTokenRetry(hofundUser)
        }

        // Cannot refresh token
        // Try again with username and password
        val hofundUsername: String? = hofundAccountSource.prefs.getString(key = "hofundUsername", true)
            ?: return handleElvisCheck("username")
        val hofundPassword: String? = hofundAccountSource.prefs.getString(key = "hofundPassword", true)
            ?: return handleElvisCheck("password")

        // For an anonymous account this is the first login attempt. For other accounts it repeats
        // the login with the same stored credentials.
        val hofundTokenByLoginResource = hofundAccountSource.login(username = hofundUsername, password = hofundPassword)

        if (!hofundTokenByLoginResource.hasFailed()) {
            val hofundUser = hofundTokenByLoginResource.get()

            return saveTokenAndFetchByAccessTokenRetry(hofundUser)
        }

        // On an authentication error, the stored session is cleared
        when (hofundTokenByLoginResource.failure().code) {
            // Unlike cleanPreferences, this block and the one in fetchByRefreshToken are inlined.
            // Neither removes hofundCustomerId or the credentials.
            ReturnCode.HOFUND_AUTHENTICATE -> {
                hofundAccountSource.prefs.let {
                    it.remove("hofundId")
                    it.remove("hofundUser")
                    it.remove("hofundAccessToken")
                    it.remove("hofundRefreshToken")
                    it.remove("hofundTokenType")
                    it.remove("hofundIdToken")
                }
                return buildFailure(hofundTokenByLoginResource.failure())
            }
            else -> return buildFailure(hofundTokenByLoginResource.failure())
        }
    }

    /**
     * Same token persistence as the access-token variant. It then fetches by refresh token, stores
     * no customer id and makes no retry, so a failed fetch is returned directly.
     */
    private suspend fun saveTokenAndFetchByRefreshTokenRetry(hofundUser: HofundUser): Result<UserInfo> {
        hofundAccountSource.prefs.putString(key = "hofundAccessToken", value = hofundUser.token?.accessToken!!, true)
        hofundAccountSource.prefs.putString(key = "hofundRefreshToken", value = hofundUser.token?.refreshToken!!, true)
        hofundAccountSource.prefs.putString(key = "hofundTokenType", value = hofundUser.token?.tokenType!!, true)
        hofundAccountSource.prefs.putString(key = "hofundIdToken", value = hofundUser.token?.idToken!!, true)

        // The refresh token was just saved from this same user, so prefs and the request use one
        // value.
        val hofundUserByRefreshTokenResource = hofundAccountSource.fetchByRefreshToken(refreshToken = hofundUser.token?.refreshToken!!)
        return if (!hofundUserByRefreshTokenResource.hasFailed()) {
            val hUser = hofundUserByRefreshTokenResource.get()

            hofundAccountSource.prefs.putString(key = "hofundId", value = hUser.id!!, true)
            hofundAccountSource.prefs.putObject(key = "hofundUser", value = hUser)

            Result.success(hUser.toUserInfo())
        } else {
            buildFailure(hofundUserByRefreshTokenResource.failure())
        }
    }

    /**
     * Persists the four tokens before using them, so a later call to execute finds them in prefs
     * even if the fetch below fails. Each token must be non-null, otherwise the !! throws before
     * anything is fetched. With [retry] false, a failed fetch returns its failure as is.
     */
    private suspend fun saveTokenAndFetchByAccessTokenRetry(hofundUser: HofundUser, retry: Boolean = true): Result<UserInfo> {
        hofundAccountSource.prefs.putString(key = "hofundAccessToken", value = hofundUser.token?.accessToken!!, true)
        hofundAccountSource.prefs.putString(key = "hofundRefreshToken", value = hofundUser.token?.refreshToken!!, true)
        hofundAccountSource.prefs.putString(key = "hofundTokenType", value = hofundUser.token?.tokenType!!, true)
        hofundAccountSource.prefs.putString(key = "hofundIdToken", value = hofundUser.token?.idToken!!, true)

        val hofundUserByAccessTokenResource = hofundAccountSource.fetchByAccessToken(accessToken = hofundUser.token?.accessToken!!)

        if (!hofundUserByAccessTokenResource.hasFailed()) {
            val hUser = hofundUserByAccessTokenResource.get()

            hofundAccountSource.prefs.putString(key = "hofundId", value = hUser.id!!, true)
            hofundAccountSource.prefs.putString(key = "hofundCustomerId", value = (hUser.attributes?.get("id_customer") ?: "").toString(), true)
            hofundAccountSource.prefs.putObject(key = "hofundUser", value = hUser)

            return Result.success(hUser.toUserInfo())
        }
        // The recursive call below passes false. This bounds the work to two fetches and one login
        // or creation per call.
        if (!retry) return buildFailure(hofundUserByAccessTokenResource.failure())

        // Access token still rejected: log in again or recreate the anonymous account
        val hofundUserByLoginOrCreateResource = if (!hofundAccountSource.isAnonymous) {
            val username: String? = hofundAccountSource.prefs.getString(key = "hofundUsername", true)
                ?: return handleElvisCheck("username")
            val password: String? = hofundAccountSource.prefs.getString(key = "hofundPassword", true)
                ?: return handleElvisCheck("password")

            hofundAccountSource.login(username = username, password = password)
        } else {
            val hofundPassword: String? = hofundAccountSource.prefs.getString(key = "hofundPassword", true)
                ?: return handleElvisCheck("password")

            hofundAccountSource.createAnonymous(password = hofundPassword)
        }

        // A failed retry login or creation returns its failure without clearing prefs, even on an
        // authentication error.
        if (hofundUserByLoginOrCreateResource.hasFailed()) {
            return buildFailure(hofundUserByLoginOrCreateResource.failure())
        }

        // Reached only after the retry login or anonymous creation succeeded. Its new tokens are
        // saved and used for one more fetch, whose failure is returned as is.
        return saveTokenAndFetchByAccessTokenRetry(hofundUserByLoginOrCreateResource.get(), retry = false)
    }

    /**
     * Removes the same six session keys as the inline blocks. hofundCustomerId, hofundUsername and
     * hofundPassword stay in prefs.
     */
    private fun cleanPreferences() {
        hofundAccountSource.prefs.let {
            it.remove("hofundId")
            it.remove("hofundUser")
            it.remove("hofundAccessToken")
            it.remove("hofundRefreshToken")
            it.remove("hofundTokenType")
            it.remove("hofundIdToken")
        }
    }

    /**
     * Builds a HOFUND_FETCH failure naming the missing value, for example "password", and hands
     * cleanPreferences to buildFailureOnElvisCheck as a function reference.
     */
    private fun handleElvisCheck(varName: String): Result<UserInfo> =
            buildFailureOnElvisCheck(varName, ReturnCode.HOFUND_FETCH, ::cleanPreferences)


}
