/*
 * Updates a signed-in user's profile on the Hofund account service, and recovers once from an
 * expired session. execute checks the new names and email, or falls back to the cached user, then
 * reads the stored session values and calls hofundAccountSource.update. When that fails with
 * HOFUND_UPDATE, it refreshes the tokens, or logs in again with the stored credentials if the
 * refresh fails. It then saves the new session to prefs and retries through updateRetry. Every
 * successful path stores the user returned by the server under "hofundUser", which BaseUserHofund
 * reads back.
 */
package com.garlato.navitia.sdk.data.partners.business.account.workflow.base.hofund

import com.garlato.navitia.sdk.data.partners.business.account.interactor.UpdateInfo
import com.garlato.navitia.sdk.data.partners.business.account.source.hofund.HofundAccountSource
import com.garlato.navitia.sdk.data.partners.business.account.source.hofund.HofundUser
import com.garlato.navitia.sdk.data.partners.business.account.workflow.UpdateWorkflow
import com.garlato.navitia.sdk.data.partners.core.ParamError
import com.garlato.navitia.sdk.data.partners.core.ReturnCode
import com.garlato.navitia.sdk.data.partners.core.buildFailure
import com.garlato.navitia.sdk.data.partners.core.buildFailureOnElvisCheck
import com.garlato.navitia.sdk.engine.toolbox.extension.isEmailValid
import com.garlato.navitia.sdk.engine.toolbox.io.Result

/**
 * This workflow allows a registered user to update its infos on Hofund system.
 *
 * When the user modifies their personal information
 */
open class BaseUpdateHofund(
    @Suppress("MemberVisibilityCanBePrivate")
    protected val hofundAccountSource: HofundAccountSource
) : UpdateWorkflow {

    override suspend fun execute(params: UpdateInfo.Params): Result<Void> {
        // The parameters are held in vars because they may be replaced by the cached user's values
        // below.
        var firstname = params.firstname
        var lastname = params.lastname
        var username = params.email
        var errorList: MutableList<ParamError>

        // This is the profile cached by the last successful update, refresh or login, and it may
        // be null.
        val hofundUser = hofundAccountSource.prefs.getObject(
            "hofundUser",
            HofundUser::class.java
        )

        // If any of the three fields is missing, validation is skipped and all three are taken
        // from the cached user, so a call without names keeps the stored ones; they can still end
        // up null when no user is cached.
        if (firstname == null || lastname == null || username == null) {
            firstname = hofundUser?.firstName
            lastname = hofundUser?.lastName
            username = hofundUser?.email
        } else {
            errorList = mutableListOf()

            when {
                // The checks use isEmpty, so a name made only of spaces passes; each name is
                // checked on its own, so two empty names give two errors.
                firstname.isEmpty() -> errorList.add(ParamError.EMPTY_FIRSTNAME)
            }
            when {
                lastname.isEmpty() -> errorList.add(ParamError.EMPTY_LASTNAME)
            }

            when {
                // when stops at the first match, so an empty email reports only EMPTY_EMAIL and
                // never INVALID_EMAIL as well.
                username.isEmpty() -> errorList.add(ParamError.EMPTY_EMAIL)
                !username.isEmailValid() -> errorList.add(ParamError.INVALID_EMAIL)
            }

            // All field errors are returned together under HOFUND_UPDATE, before any session value
            // is read or any network call is made.
            if (errorList.isNotEmpty()) {
                return buildFailure(
                    returnCode = ReturnCode.HOFUND_UPDATE,
                    errors = errorList
                )
            }
        }
        val id = hofundAccountSource.prefs.getString("hofundId", true)
        val accessToken = hofundAccountSource.prefs.getString("hofundAccessToken", true)
        val refreshToken = hofundAccountSource.prefs.getString("hofundRefreshToken", true)
        val tokenType = hofundAccountSource.prefs.getString("hofundTokenType", true)
        val idToken = hofundAccountSource.prefs.getString("hofundIdToken", true)
        // A blank value counts as missing; a session without any one of the five values fails at
        // once with HOFUND_INVALID_TOKEN and no recovery is tried.
        if (id.isNullOrBlank() || accessToken.isNullOrBlank() || refreshToken.isNullOrBlank() ||
            tokenType.isNullOrBlank() || idToken.isNullOrBlank()
        ) {
            // The message gives a true/false flag for each value, e.g. "isEmpty -> Id: false,
            // AccessToken : true, ..." when only the access token is gone.
            val errorMessage = "isEmpty -> Id: ${id.isNullOrBlank()}, " +
                    "AccessToken : ${accessToken.isNullOrBlank()}, " + "RefreshToken : " +
                    "${refreshToken.isNullOrBlank()}, TokenType : ${tokenType.isNullOrBlank()}, " +
                    "IdToken : ${idToken.isNullOrBlank()}"

            return buildFailure(
                returnCode = ReturnCode.HOFUND_INVALID_TOKEN,
                description = errorMessage
            )
        }

        // Takes the cached user's attribute map, or an empty map when none is cached; this same
        // map is passed to the first update call and to the retry.
        val attributes = hofundUser?.attributes ?: mutableMapOf()
        params.attributes?.forEach {
            hofundUser?.attributes?.put(it.key, it.value)
        }
        val updateResult = hofundAccountSource.update(
            id = id,
            firstname = firstname,
            lastname = lastname,
            email = username,
            accessToken = accessToken,
            refreshToken = refreshToken,
            tokenType = tokenType,
            idToken = idToken,
            attributes = attributes
        )

        // The returned user replaces the cache, so later reads see the updated profile.
        if (!updateResult.hasFailed()) {
            hofundAccountSource.prefs.putObject("hofundUser", updateResult.get())
            return Result.success()
        }

        // Only HOFUND_UPDATE failures start session recovery; any other code is returned unchanged
        // by the else branch.
        when (updateResult.failure().code) {
            ReturnCode.HOFUND_UPDATE -> {
                // The first recovery step exchanges the stored refresh token for a new session.
                val refreshResult = hofundAccountSource.refreshToken(refreshToken = refreshToken)
                if (!refreshResult.hasFailed()) {
                    val hofundUserTmp = refreshResult.get()

                    // Every required value is checked before the prefs block, so a missing one
                    // returns a HOFUND_UPDATE failure naming it and leaves the stored session
                    // untouched.
                    val idHofund = hofundUserTmp.id
                        ?: return handleElvisCheck("id")

                    // customerId is optional and is stored as an empty string when the attribute
                    // is absent.
                    val customerId = (hofundUserTmp.attributes?.get(
                        "id_customer"
                    ) as String?) ?: ""

                    val accessTokenHofundTmp = hofundUserTmp.token?.accessToken
                        ?: return handleElvisCheck("accessToken")

                    val refreshTokenHofundTmp = hofundUserTmp.token?.refreshToken
                        ?: return handleElvisCheck("refreshToken")

                    val tokenTypeHotfundTmp = hofundUserTmp.token?.tokenType
                        ?: return handleElvisCheck("tokenType")

                    val idTokenHofundTmp = hofundUserTmp.token?.idToken
                        ?: return handleElvisCheck("idToken")

                    // Replaces the cached user and every session value, so later calls, the retry
                    // among them, use the new tokens.
                    hofundAccountSource.prefs.apply {
                        putObject(
                            key = "hofundUser",
                            value = hofundUserTmp
                        )
                        putString(
                            key = "hofundId",
                            value = idHofund,
                            true
                        )
                        putString(
                            key = "hofundCustomerId",
                            value = customerId,
                            true
                        )
                        putString(
                            key = "hofundAccessToken",
                            value = accessTokenHofundTmp,
                            true
                        )
                        putString(
                            key = "hofundRefreshToken",
                            value = refreshTokenHofundTmp,
                            true
                        )
                        putString(
                            key = "hofundTokenType",
                            value = tokenTypeHotfundTmp,
                            true
                        )
                        putString(
                            key = "hofundIdToken",
                            value = idTokenHofundTmp,
                            true
                        )
                    }

                    // Makes a single retry with the new id and tokens; if it fails, that failure
                    // is returned with no further recovery.
                    return updateRetry(
                        id = idHofund,
                        firstname = firstname,
                        lastname = lastname,
                        username = username,
                        accessToken = accessTokenHofundTmp,
                        refreshToken = refreshTokenHofundTmp,
                        tokenType = tokenTypeHotfundTmp,
                        idToken = idTokenHofundTmp,
                        attributes = attributes
                    )
                } else {
                    // When the refresh fails, the second recovery step signs in again with the
                    // stored credentials; if either one is missing, the call fails and names it.
                    val loginUsername = hofundAccountSource.prefs.getString("hofundUsername", true)
                        ?: return handleElvisCheck("username")

                    val password = hofundAccountSource.prefs.getString("hofundPassword", true)
                        ?: return handleElvisCheck("password")

                    val signInResult = hofundAccountSource.login(username = loginUsername, password = password)

                    // A failed login clears the cached user and session values and returns the
                    // login failure, so a later execute fails early with HOFUND_INVALID_TOKEN.
                    if (signInResult.hasFailed()) {
                        hofundAccountSource.prefs.apply {
                            remove("hofundId")
                            remove("hofundUser")
                            remove("hofundAccessToken")
                            remove("hofundRefreshToken")
                            remove("hofundTokenType")
                            remove("hofundIdToken")
                        }

                        return buildFailure(signInResult.failure())
                    }

                    // From here the login result is handled like the refresh result above: check
                    // the values, save them, then retry once.
                    val hofundUserTmp = signInResult.get()

                    val idHofund = hofundUserTmp.id
                        ?: return handleElvisCheck("id")

                    val customerId = (hofundUserTmp.attributes?.get(
                        "id_customer"
                    ) as String?) ?: ""

                    val accessTokenHofundTmp = hofundUserTmp.token?.accessToken
                        ?: return handleElvisCheck("accessToken")

                    val refreshTokenHofundTmp = hofundUserTmp.token?.refreshToken
                        ?: return handleElvisCheck("refreshToken")

                    val tokenTypeHotfundTmp = hofundUserTmp.token?.tokenType
                        ?: return handleElvisCheck("tokenType")

                    val idTokenHofundTmp = hofundUserTmp.token?.idToken
                        ?: return handleElvisCheck("idToken")

                    hofundAccountSource.prefs.apply {
                        putObject(
                            key = "hofundUser",
                            value = hofundUserTmp
                        )
                        putString(
                            key = "hofundId",
                            value = idHofund,
                            true
                        )
                        putString(
                            key = "hofundCustomerId",
                            value = customerId,
                            true
                        )
                        putString(
                            key = "hofundAccessToken",
                            value = accessTokenHofundTmp,
                            true
                        )
                        putString(
                            key = "hofundRefreshToken",
                            value = refreshTokenHofundTmp,
                            true
                        )
                        putString(
                            key = "hofundTokenType",
                            value = tokenTypeHotfundTmp,
                            true
                        )
                        putString(
                            key = "hofundIdToken",
                            value = idTokenHofundTmp,
                            true
                        )
                    }

                    return updateRetry(
                        id = idHofund,
                        firstname = firstname,
                        lastname = lastname,
                        username = username,
                        accessToken = accessTokenHofundTmp,
                        refreshToken = refreshTokenHofundTmp,
                        tokenType = tokenTypeHotfundTmp,
                        idToken = idTokenHofundTmp,
                        attributes = attributes
                    )
                }
            }

            else -> return buildFailure(updateResult.failure())
        }
    }

    /**
     * Makes one update call with the given session values and caches the returned user on success;
     * it is called only after prefs already hold that session.
     */
    private suspend fun updateRetry(id: String, firstname: String?, lastname: String?, username: String?, accessToken: String?, refreshToken: String?, tokenType: String?, idToken: String?, attributes: MutableMap<String, Any>): Result<Void> {
        val updateRetry = hofundAccountSource.update(
            id = id,
            firstname = firstname,
            lastname = lastname,
            email = username,
            accessToken = accessToken,
            refreshToken = refreshToken,
            tokenType = tokenType,
            idToken = idToken,
            attributes = attributes
        )

        if (updateRetry.hasFailed()) {
            return buildFailure(updateRetry.failure())
        } else {
            hofundAccountSource.prefs.putObject("hofundUser", updateRetry.get())
        }

        return Result.success()
    }

    /**
     * Builds the HOFUND_UPDATE failure used whenever a required value from prefs or from a server
     * response is null, naming that value through varName.
     */
    private fun handleElvisCheck(varName: String): Result<Void> {
        return buildFailureOnElvisCheck(
            varName = varName,
            returnCode = ReturnCode.HOFUND_UPDATE
        )
    }
}
