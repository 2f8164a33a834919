/*
 * Changes the user's password through the MonCompte account source and recovers once from token or
 * user-info failures. execute checks both passwords, reads the encrypted access and refresh tokens
 * from prefs, and sends the update. On a retry code it renews the tokens and retries: it refreshes
 * the access token, or if that fails it logs in again with the stored credentials. On a fetch code
 * it loads the user info and retries. Renewed tokens are written to prefs before the retry, and
 * each recovery path sends the update only once more.
 */
package com.garlato.navitia.sdk.data.partners.business.account.workflow.base.moncompte

import com.garlato.navitia.sdk.data.partners.business.account.interactor.UpdatePassword
import com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.MonCompteAccountSource
import com.garlato.navitia.sdk.data.partners.business.account.workflow.UpdatePasswordWorkflow
import com.garlato.navitia.sdk.data.partners.core.ParamError
import com.garlato.navitia.sdk.data.partners.core.ReturnCode
import com.garlato.navitia.sdk.data.partners.core.buildFailure
import com.garlato.navitia.sdk.data.partners.core.buildFailureOnElvisCheck
import com.garlato.navitia.sdk.engine.toolbox.io.Result

open class BaseUpdatePasswordMonCompte(protected val monCompteAccountSource: MonCompteAccountSource) : UpdatePasswordWorkflow {

    override suspend fun execute(params: UpdatePassword.Params): Result<Void> {
        val oldPassword = params.oldPassword
        val newPassword = params.newPassword

        // Both checks run before returning, so when both passwords are empty the single failure
        // carries both errors: [EMPTY_OLD_PASSWORD, EMPTY_PASSWORD].
        val errors = mutableListOf<ParamError>()
        if (oldPassword.isEmpty()) {
            errors.add(ParamError.EMPTY_OLD_PASSWORD)
        }
        if (newPassword.isEmpty()) {
            errors.add(ParamError.EMPTY_PASSWORD)
        }
        if (errors.isNotEmpty()) {
            return buildFailure(ReturnCode.MON_COMPTE_UPDATE_PASSWORD, errors = errors)
        }

        val accessToken = monCompteAccountSource.prefs.getString("sharedPrefsGarlatoAccessToken", isEncrypted = true)
        val refreshToken = monCompteAccountSource.prefs.getString("sharedPrefsGarlatoRefreshToken", isEncrypted = true)
        // Blank counts as missing, and the description records which token was missing. For
        // example, a stored access token with no refresh token gives "AccessToken: false,
        // RefreshToken : true".
        if (accessToken.isNullOrBlank() || refreshToken.isNullOrBlank()) {
            return buildFailure(ReturnCode.MON_COMPTE_INVALID_TOKEN, description = "isEmpty -> AccessToken: ${accessToken.isNullOrBlank()}, RefreshToken : ${refreshToken.isNullOrBlank()}")
        }

        val updatePassword = monCompteAccountSource.updatePassword(accessToken, oldPassword, newPassword, false, true)
        // Success on the first attempt returns at once; only failures reach the recovery branches
        // below.
        if (!updatePassword.hasFailed()) {
            return Result.success()
        }

        when (updatePassword.failure().code) {
            // renew the tokens and send the request again
            ReturnCode.MON_COMPTE_UPDATE_PASSWORD_DO_RETRY -> {
                return prepareUpdatePasswordRetry(accessToken, refreshToken, oldPassword, newPassword)
            }
            ReturnCode.MON_COMPTE_FETCH -> {
                // The user info is fetched with the same access token, which is not renewed on
                // this path.
                val fetchUserInfo = monCompteAccountSource.fetchUserInfo(accessToken, false)
                if (fetchUserInfo.hasFailed()) {
                    return buildFailure(fetchUserInfo.failure())
                }
                // send the request again once the user info is fetched
                val updatePasswordRetry = monCompteAccountSource.updatePassword(accessToken, oldPassword, newPassword, false, false)
                if (updatePasswordRetry.hasFailed()) {
                    return buildFailure(updatePasswordRetry.failure())
                }
                return Result.success()
            }
            else -> return buildFailure(updatePassword.failure())
        }
    }

    /**
     * Reached only after execute's blank check, so refreshToken is non-null here and the cast
     * holds.
     */
    private suspend fun prepareUpdatePasswordRetry(accessToken: String, refreshToken: String?, oldPassword: String, newPassword: String): Result<Void> {
        val refreshAccessToken = monCompteAccountSource.refreshAccessToken(refreshToken as String)
        if (!refreshAccessToken.hasFailed()) {
            // Only the access token is replaced in prefs; the stored refresh token is kept as it
            // was.
            monCompteAccountSource.prefs.putString("sharedPrefsGarlatoAccessToken", refreshAccessToken.get(), encrypted = true)
            return updatePasswordRetry(refreshAccessToken.get(), oldPassword, newPassword)
        }

        // the refresh failed: log in again with the stored credentials
        val username = monCompteAccountSource.prefs.getString("sharedPrefsGarlatoUsername", isEncrypted = true) ?: return handleElvisCheck("local username")
        // If the stored username or password is absent, the flow ends with an elvis-check failure
        // that names the missing value.
        val password = monCompteAccountSource.prefs.getString("sharedPrefsGarlatoPwd", isEncrypted = true) ?: return handleElvisCheck("local password")

        val authenticate = monCompteAccountSource.authenticate(username, password, false)
        // A failed login returns its own failure unchanged, and prefs are left untouched.
        if (authenticate.hasFailed()) {
            return buildFailure(authenticate.failure())
        }
        // The credentials are written back only after a successful login.
        monCompteAccountSource.prefs.putString("sharedPrefsGarlatoUsername", username, encrypted = true)
        monCompteAccountSource.prefs.putString("sharedPrefsGarlatoPwd", password, encrypted = true)

        val auth = authenticate.get()
        // A login can succeed and still return blank tokens. That case is reported as
        // MON_COMPTE_INVALID_TOKEN, and no tokens are stored.
        if (auth.accessToken.isNullOrBlank() || auth.refreshToken.isNullOrBlank()) {
            return buildFailure(ReturnCode.MON_COMPTE_INVALID_TOKEN, description = "isEmpty -> AccessToken: ${auth.accessToken.isNullOrBlank()}, RefreshToken: ${auth.refreshToken.isNullOrBlank()}")
        }
        // Both new tokens are stored before the retry, and the blank check above makes these casts
        // hold.
        monCompteAccountSource.prefs.putString("sharedPrefsGarlatoAccessToken", auth.accessToken as String, encrypted = true)
        monCompteAccountSource.prefs.putString("sharedPrefsGarlatoRefreshToken", auth.refreshToken as String, encrypted = true)

        return updatePasswordRetry(auth.accessToken as String, oldPassword, newPassword)
    }

    /**
     * Both token-renewal paths share this final attempt. Whatever its failure code, no further
     * recovery is tried.
     */
    private suspend fun updatePasswordRetry(accessToken: String, oldPassword: String, newPassword: String): Result<Void> {
        val updatePassword = monCompteAccountSource.updatePassword(accessToken, oldPassword, newPassword, false, false)
        if (updatePassword.hasFailed()) {
            return buildFailure(updatePassword.failure())
        }
        return Result.success()
    }

    /**
     * Wraps the name of the absent value in a failure tagged MON_COMPTE_UPDATE_PASSWORD.
     */
    private fun handleElvisCheck(varName: String): Result<Void> = buildFailureOnElvisCheck(varName, ReturnCode.MON_COMPTE_UPDATE_PASSWORD)
}
