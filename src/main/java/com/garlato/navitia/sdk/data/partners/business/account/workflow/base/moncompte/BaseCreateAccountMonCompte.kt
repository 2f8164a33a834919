/*
 * Runs account creation against the MonCompte source and picks one of three paths: migrating a
 * legacy login kept in prefs, creating an anonymous account with a generated password, or creating
 * a nominative account (or upgrading a logged-in anonymous one). All persisted state goes through
 * monCompteAccountSource.prefs, under keys for username, password, tokens and user info that later
 * steps read back. Migration is strictly ordered: authenticate, store credentials, store tokens,
 * fetch and save user info, then change the password with one retry. Every failure is returned as
 * a Result, and missing response fields go through handleElvisCheck.
 */
package com.garlato.navitia.sdk.data.partners.business.account.workflow.base.moncompte

import com.garlato.navitia.sdk.data.partners.business.account.Civility
import com.garlato.navitia.sdk.data.partners.business.account.interactor.CreateAccount
import com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.MonCompteAccountSource
import com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.MonCompteCivility
import com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.rest.MonCompteUser
import com.garlato.navitia.sdk.data.partners.business.account.workflow.CreateAccountWorkflow
import com.garlato.navitia.sdk.data.partners.core.ParamError
import com.garlato.navitia.sdk.data.partners.core.ReturnCode
import com.garlato.navitia.sdk.data.partners.core.buildFailure
import com.garlato.navitia.sdk.data.partners.core.buildFailureOnElvisCheck
import com.garlato.navitia.sdk.data.partners.core.generateRandomString
import com.garlato.navitia.sdk.engine.toolbox.extension.isEmailValid
import com.garlato.navitia.sdk.engine.toolbox.io.FailureCode
import com.garlato.navitia.sdk.engine.toolbox.io.Result
import java.util.Date

/**
 * Open, with protected helpers, so subclasses can override the anonymous and nominative paths and
 * reuse transformAccount, updatePasswordRetry and the prefs helpers.
 */
open class BaseCreateAccountMonCompte(
    protected val monCompteAccountSource: MonCompteAccountSource
) : CreateAccountWorkflow {

    /**
     * Legacy credentials take precedence over params: if both old keys hold non-blank values,
     * migration runs even when params are complete.
     */
    override suspend fun execute(params: CreateAccount.Params): Result<Void> {
        val oldGarlatoLogin = monCompteAccountSource.prefs.getString("sharedPrefsGarlatoOldLogin", true)
        val oldGarlatoPwd = monCompteAccountSource.prefs.getString("sharedPrefsGarlatoOldEncryptedPassword", true)
        return if (!oldGarlatoLogin.isNullOrBlank() && !oldGarlatoPwd.isNullOrBlank()) {
            migrateAccount(oldGarlatoLogin, oldGarlatoPwd)
        } else {
            val firstname = params.firstname
            val lastname = params.lastname
            val email = params.email
            val password = params.password
            val civility = params.civility
            // Any of the five required fields null or blank sends the call down the anonymous
            // path, while birthdate is optional; for example, firstname "  " with everything else
            // filled creates an anonymous account.
            if (firstname.isNullOrBlank() || lastname.isNullOrBlank() || email.isNullOrBlank() || password.isNullOrBlank() || civility == null) {
                createAnonymousAccount()
            } else {
                createNominativeAccount(
                    firstname,
                    lastname,
                    email,
                    password,
                    params.birthdate,
                    civility
                )
            }
        }
    }

    protected open suspend fun createAnonymousAccount(): Result<Void> {
        // The server supplies the account email, so this locally generated 8-character password is
        // the only copy of the secret and must be stored below.
        val randomPassword = generateRandomString(8)
        val resultCreateAccount = monCompteAccountSource.createAnonymousAccount(randomPassword)
        if (resultCreateAccount.hasFailed()) {
            return buildFailure(resultCreateAccount.failure())
        }

        // If the creation call succeeded but no email came back, the failure is returned with
        // MON_COMPTE_CREATE_ANONYMOUS, and none of the credentials are written to prefs.
        val email = resultCreateAccount.get().report?.internetAccount?.email
            ?: return handleElvisCheck(
                "email",
                ReturnCode.MON_COMPTE_CREATE_ANONYMOUS
            )

        // These are the same encrypted keys that transformAccount later reads to upgrade this
        // anonymous account.
        monCompteAccountSource.prefs.apply {
            putString("sharedPrefsGarlatoUsername", email, encrypted = true)
            putString("sharedPrefsGarlatoPwd", randomPassword, encrypted = true)
        }

        return Result.success()
    }

    protected open suspend fun createNominativeAccount(
        firstname: String,
        lastname: String,
        email: String,
        password: String,
        birthdate: Date?,
        civility: Civility
    ): Result<Void> {
        // All errors are collected before returning rather than stopping at the first one; when
        // reached from execute, only non-blank values arrive, so only the email format check can
        // add an error there.
        val errors = mutableListOf<ParamError>()
        if (firstname.isBlank()) {
            errors.add(ParamError.EMPTY_FIRSTNAME)
        }
        if (lastname.isBlank()) {
            errors.add(ParamError.EMPTY_LASTNAME)
        }
        if (password.isBlank()) {
            errors.add(ParamError.EMPTY_PASSWORD)
        }
        when {
            // The when makes a blank email report EMPTY_EMAIL alone, never INVALID_EMAIL as well.
            email.isBlank() -> errors.add(ParamError.EMPTY_EMAIL)
            !email.isEmailValid() -> errors.add(ParamError.INVALID_EMAIL)
        }
        if (errors.isNotEmpty()) {
            return buildFailure(
                ReturnCode.MON_COMPTE_CREATE_NOMIVATIVE,
                errors = errors
            )
        }

        // A logged-in anonymous session is upgraded in place through transformAccount; otherwise a
        // new nominative account is created.
        return if (monCompteAccountSource.isAnonymous() && monCompteAccountSource.isLogged()) {
            transformAccount(
                firstname,
                lastname,
                email,
                password,
                birthdate,
                civility
            )
        } else {
            val resultCreateAccount = monCompteAccountSource.createNominativeAccount(
                firstname,
                lastname,
                email,
                password,
                birthdate,
                MonCompteCivility.from(civility)
            )
            if (resultCreateAccount.hasFailed()) {
                buildFailure(resultCreateAccount.failure())
            } else {
                Result.success()
            }
        }
    }

    /**
     * Converts a legacy login into the current account and then replaces its password, clearing
     * the legacy keys only once a password update succeeds.
     */
    private suspend fun migrateAccount(oldEmail: String, oldPassword: String): Result<Void> {
        val errors = mutableListOf<ParamError>()
        // The old login must be a valid email; this failure uses the MON_COMPTE_CREATE_NOMIVATIVE
        // code.
        if (!oldEmail.isEmailValid()) {
            errors.add(ParamError.INVALID_OLD_EMAIL)
        }
        if (errors.isNotEmpty()) {
            return buildFailure(
                ReturnCode.MON_COMPTE_CREATE_NOMIVATIVE,
                errors = errors
            )
        }

        val resultAuthenticate = monCompteAccountSource.authenticate(oldEmail, oldPassword, true)
        if (resultAuthenticate.hasFailed()) {
            return buildFailure(resultAuthenticate.failure())
        }
        // The credentials are written before the token checks, so they stay stored if a later step
        // fails, and the re-authentication retry below reads them back.
        monCompteAccountSource.prefs.apply {
            // store the old credentials as the current ones
            putString("sharedPrefsGarlatoUsername", oldEmail, encrypted = true)
            putString("sharedPrefsGarlatoPwd", oldPassword, encrypted = true)
        }

        val tokens = resultAuthenticate.get()
        val newAccessToken = tokens.accessToken
        val newRefreshToken = tokens.refreshToken
        // Both tokens are required; for access "abc" and refresh null, the description reads
        // "isEmpty -> AccessToken: false, RefreshToken: true".
        if (newAccessToken.isNullOrBlank() || newRefreshToken.isNullOrBlank()) {
            return buildFailure(
                ReturnCode.MON_COMPTE_INVALID_TOKEN,
                description = "isEmpty -> AccessToken: ${newAccessToken.isNullOrBlank()}, RefreshToken: ${newRefreshToken.isNullOrBlank()}"
            )
        }

        monCompteAccountSource.prefs.apply {
            putString("sharedPrefsGarlatoAccessToken", newAccessToken, encrypted = true)
            putString("sharedPrefsGarlatoRefreshToken", newRefreshToken, encrypted = true)
        }

        val resultUserInfo = monCompteAccountSource.fetchUserInfo(newAccessToken, true)
        if (resultUserInfo.hasFailed()) {
            return buildFailure(resultUserInfo.failure())
        }

        val userInfo = resultUserInfo.get()
        // The first name, last name and account status are all required; a missing one clears the
        // user-info keys, but the tokens and credentials stored above remain.
        val firstname = userInfo.firstname ?: return handleElvisCheck(
            "firstname",
            ReturnCode.MON_COMPTE_CREATE_NOMIVATIVE
        )

        val lastname = userInfo.lastname ?: return handleElvisCheck(
            "lastname",
            ReturnCode.MON_COMPTE_CREATE_NOMIVATIVE
        )

        val accountStatus = userInfo.accountStatus ?: return handleElvisCheck(
            "accountStatus",
            ReturnCode.MON_COMPTE_CREATE_NOMIVATIVE
        )

        // save user info
        saveMonCompteUser(userInfo, firstname, lastname, accountStatus)

        // change password
        val newEncryptedPassword = generateRandomString(8)
        // The new password is an 8-character random string and is not written to
        // sharedPrefsGarlatoPwd here, which still holds the old password.
        val resultUpdatePassword = monCompteAccountSource.updatePassword(newAccessToken, oldPassword, newEncryptedPassword, true, true)
        // Removing both legacy keys makes the next execute skip migration; on failure they stay
        // and the retry path runs.
        if (!resultUpdatePassword.hasFailed()) {
            monCompteAccountSource.prefs.apply {
                remove("sharedPrefsGarlatoOldLogin")
                remove("sharedPrefsGarlatoOldEncryptedPassword")
            }
            return Result.success()
        }

        // retry -> refresh access token
        var retryAccessToken: String = newAccessToken
        // The first retry route refreshes the access token with the refresh token obtained above.
        val resultRefreshAccessToken = monCompteAccountSource.refreshAccessToken(newRefreshToken)
        if (!resultRefreshAccessToken.hasFailed()) {
            val refreshedAccessToken = resultRefreshAccessToken.get()
            monCompteAccountSource.prefs.apply {
                putString("sharedPrefsGarlatoAccessToken", refreshedAccessToken, encrypted = true)
            }

            // The refreshed token is written to prefs before this check, so a blank value is
            // stored before the failure returns.
            if (refreshedAccessToken.isBlank()) {
                return buildFailure(ReturnCode.MON_COMPTE_INVALID_TOKEN, description = "isEmpty -> AccessToken")
            }
            retryAccessToken = refreshedAccessToken
        } else {
            // retry -> authenticate
            val pwdUsername = monCompteAccountSource.prefs.getString("sharedPrefsGarlatoUsername", true)
                ?: return handleElvisCheck(
                    "local username",
                    ReturnCode.MON_COMPTE_CREATE_NOMIVATIVE
                )
            val pwdPassword = monCompteAccountSource.prefs.getString("sharedPrefsGarlatoPwd", true)
                ?: return handleElvisCheck(
                    "local password",
                    ReturnCode.MON_COMPTE_CREATE_NOMIVATIVE
                )
            // The access token from this re-authentication, when present, is used for the retry.
            val resultRetryAuth = monCompteAccountSource.authenticate(pwdUsername, pwdPassword, false)
            if (resultRetryAuth.hasFailed()) {
                return buildFailure(resultRetryAuth.failure())
            }
            val retryAuthAccessToken = resultRetryAuth.get().accessToken
            // A blank token from re-authentication keeps the current retryAccessToken, which is
            // still the token from the first authentication.
            if (!retryAuthAccessToken.isNullOrBlank()) {
                retryAccessToken = retryAuthAccessToken
            }
        }

        // Both retry branches end here, and the most recently obtained access token is passed.
        return updatePasswordRetry(retryAccessToken, oldPassword, newEncryptedPassword)
    }

    /**
     * Upgrades the anonymous account using the username and password that createAnonymousAccount
     * stored; if either is missing, the call fails before any request is made.
     */
    protected suspend fun transformAccount(
        firstname: String,
        lastname: String,
        email: String,
        password: String,
        birthdate: Date?,
        civility: Civility
    ): Result<Void> {
        val pwdUsername = monCompteAccountSource.prefs.getString("sharedPrefsGarlatoUsername", true)
            ?: return handleElvisCheck(
                "local username",
                ReturnCode.MON_COMPTE_CREATE_NOMIVATIVE
            )
        val pwdPassword = monCompteAccountSource.prefs.getString("sharedPrefsGarlatoPwd", true)
            ?: return handleElvisCheck(
                "local password",
                ReturnCode.MON_COMPTE_CREATE_NOMIVATIVE
            )

        // Sends both the new nominative details and the stored anonymous credentials, with
        // civility mapped to the MonCompte enum.
        val resultTransformAccount = monCompteAccountSource.transformAccount(
            firstname,
            lastname,
            email,
            password,
            pwdUsername,
            pwdPassword,
            birthdate,
            MonCompteCivility.from(civility)
        )
        if (resultTransformAccount.hasFailed()) {
            return buildFailure(resultTransformAccount.failure())
        }
        return Result.success()
    }

    /**
     * The second and final password update attempt; its last flag is false, where the first
     * attempt passed true, and a failure is returned directly, leaving the legacy keys so the next
     * execute migrates again.
     */
    protected suspend fun updatePasswordRetry(accessToken: String, oldPassword: String, newPassword: String): Result<Void> {
        val resultUpdatePassword = monCompteAccountSource.updatePassword(accessToken, oldPassword, newPassword, true, false)
        if (resultUpdatePassword.hasFailed()) {
            return buildFailure(resultUpdatePassword.failure())
        }
        monCompteAccountSource.prefs.apply {
            remove("sharedPrefsGarlatoOldLogin")
            remove("sharedPrefsGarlatoOldEncryptedPassword")
        }
        return Result.success()
    }

    /**
     * The whole user object is stored through putObject, while the first name, last name and
     * status are also stored as separate unencrypted strings.
     */
    protected fun saveMonCompteUser(monCompteUser: MonCompteUser, firstname: String, lastname: String, accountStatus: String) {
        monCompteAccountSource.prefs.apply {
            putObject("sharedPrefsGarlatoUserInfo", monCompteUser)
            putString("sharedPrefsGarlatoFirstname", firstname, encrypted = false)
            putString("sharedPrefsGarlatoLastname", lastname, encrypted = false)
            putString("sharedPrefsGarlatoAccountStatus", accountStatus, encrypted = false)
        }
    }

    /**
     * Removes only the four keys that saveMonCompteUser writes; stored credentials and tokens are
     * left in place.
     */
    protected fun cleanPreferences() {
        monCompteAccountSource.prefs.apply {
            remove("sharedPrefsGarlatoUserInfo")
            remove("sharedPrefsGarlatoFirstname")
            remove("sharedPrefsGarlatoLastname")
            remove("sharedPrefsGarlatoAccountStatus")
        }
    }

    /**
     * Used as the right-hand side of the elvis checks, handing the variable name, the failure code
     * and cleanPreferences as a function reference to buildFailureOnElvisCheck.
     */
    protected fun handleElvisCheck(varName: String, code: FailureCode): Result<Void> = buildFailureOnElvisCheck(varName, code, ::cleanPreferences)
}
