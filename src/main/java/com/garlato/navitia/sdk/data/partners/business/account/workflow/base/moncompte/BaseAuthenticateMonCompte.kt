/*
 * Signs a user in through the MonCompte account source and stores the results in that source's
 * prefs. execute first checks the email and password locally. It then authenticates, saves the
 * credentials and both tokens, fetches the user info, and saves that object along with three of
 * its fields. Each step returns a failure as soon as it fails, so later prefs writes happen only
 * after the earlier steps succeed.
 */
package com.garlato.navitia.sdk.data.partners.business.account.workflow.base.moncompte

import com.garlato.navitia.sdk.data.partners.business.account.interactor.Authenticate
import com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.MonCompteAccountSource
import com.garlato.navitia.sdk.data.partners.business.account.workflow.AuthenticateWorkflow
import com.garlato.navitia.sdk.data.partners.core.ParamError
import com.garlato.navitia.sdk.data.partners.core.ReturnCode
import com.garlato.navitia.sdk.data.partners.core.buildFailure
import com.garlato.navitia.sdk.data.partners.core.buildFailureOnElvisCheck
import com.garlato.navitia.sdk.engine.toolbox.extension.isEmailValid
import com.garlato.navitia.sdk.engine.toolbox.io.Result

open class BaseAuthenticateMonCompte(
    protected val monCompteAccountSource: MonCompteAccountSource
) : AuthenticateWorkflow {

    override suspend fun execute(params: Authenticate.Params): Result<Void> {
        val email = params.username
        val password = params.password

        // parameters errors management
        val errors = mutableListOf<ParamError>()

        // Errors are collected rather than returned one at a time, so a blank email and a blank
        // password give [EMPTY_EMAIL, EMPTY_PASSWORD] in a single failure. The format check runs
        // only on a non-blank email, so EMPTY_EMAIL and INVALID_EMAIL never appear together.
        if (email.isBlank()) {
            errors.add(ParamError.EMPTY_EMAIL)
        } else if (!email.isEmailValid()) {
            errors.add(ParamError.INVALID_EMAIL)
        }
        if (password.isBlank()) {
            errors.add(ParamError.EMPTY_PASSWORD)
        }

        if (errors.isNotEmpty()) {
            return buildFailure(
                ReturnCode.MON_COMPTE_AUTHENTICATE,
                errors = errors
            )
        }

        // MonCompte Authentication
        val authenticate = monCompteAccountSource.authenticate(email, password, false)

        // The source's own failure is passed on unchanged instead of being mapped to a new return
        // code.
        if (authenticate.hasFailed()) {
            return buildFailure(authenticate.failure())
        }

        // Save credentials in prefs
        with(monCompteAccountSource.prefs) {
            // The credentials are stored before the tokens are checked, so they stay in prefs even
            // if the token check below fails.
            putString("sharedPrefsGarlatoUsername", email, true)
            putString("sharedPrefsGarlatoPwd", password, true)
        }

        // retrieve data
        val authenticateResult = authenticate.get()
        val accessToken = authenticateResult.accessToken
        val refreshToken = authenticateResult.refreshToken

        // The description records which token was missing; for example, a present access token and
        // a null refresh token give "isEmpty -> AccessToken: false, RefreshToken: true".
        if (accessToken.isNullOrBlank() || refreshToken.isNullOrBlank()) {
            return buildFailure(
                returnCode = ReturnCode.MON_COMPTE_INVALID_TOKEN,
                description = "isEmpty -> AccessToken: ${accessToken.isNullOrBlank()}, RefreshToken: ${refreshToken.isNullOrBlank()}"
            )
        }

        with(monCompteAccountSource.prefs) {
            putString("sharedPrefsGarlatoAccessToken", accessToken, true)
            putString("sharedPrefsGarlatoRefreshToken", refreshToken, true)
        }

        // Fetch user info
        val fetchUserInfo = monCompteAccountSource.fetchUserInfo(accessToken, false)

        if (fetchUserInfo.hasFailed()) {
            return buildFailure(fetchUserInfo.failure())
        }

        // retrieve data
        val user = fetchUserInfo.get()
        // A null in any of these three fields ends execute before the user-info keys are written,
        // so this call writes them all or none.
        val userFirstname = user.firstname ?: return handleElvisCheck("firstname")
        val userLastname = user.lastname ?: return handleElvisCheck("lastname")
        val userAccountStatus = user.accountStatus ?: return handleElvisCheck("accountStatus")

        with(monCompteAccountSource.prefs) {
            putObject("sharedPrefsGarlatoUserInfo", user)
            putString("sharedPrefsGarlatoFirstname", userFirstname, false)
            putString("sharedPrefsGarlatoLastname", userLastname, false)
            putString("sharedPrefsGarlatoAccountStatus", userAccountStatus, false)
        }

        return Result.success()
    }

    /**
     * Clean preferences
     */
    fun cleanPreferences() {
        // Only the user-info keys are removed; the stored credentials and tokens stay.
        monCompteAccountSource.prefs.apply {
            remove("sharedPrefsGarlatoUserInfo")
            remove("sharedPrefsGarlatoFirstname")
            remove("sharedPrefsGarlatoLastname")
            remove("sharedPrefsGarlatoAccountStatus")
        }
    }

    /**
     * Builds a MON_COMPTE_AUTHENTICATE failure named after the null field and passes
     * cleanPreferences along with it.
     */
    private fun handleElvisCheck(varName: String): Result<Void> =
        buildFailureOnElvisCheck(varName, ReturnCode.MON_COMPTE_AUTHENTICATE, ::cleanPreferences)

}
