/*
 * Signs a user in against the Hofund account source and, on success, saves the session details to
 * the source's preferences. `execute` first checks the params locally, then calls `login`, then
 * requires each token field before writing anything. `cleanPreferences` and `handleElvisCheck`
 * cover the failure paths. The same six session keys cleared here are also removed by the logout
 * workflow.
 */
package com.garlato.navitia.sdk.data.partners.business.account.workflow.base.hofund

import com.garlato.navitia.sdk.data.partners.business.account.interactor.Authenticate
import com.garlato.navitia.sdk.data.partners.business.account.source.hofund.HofundAccountSource
import com.garlato.navitia.sdk.data.partners.business.account.workflow.AuthenticateWorkflow
import com.garlato.navitia.sdk.data.partners.core.ParamError
import com.garlato.navitia.sdk.data.partners.core.ReturnCode
import com.garlato.navitia.sdk.data.partners.core.buildFailure
import com.garlato.navitia.sdk.data.partners.core.buildFailureOnElvisCheck
import com.garlato.navitia.sdk.engine.toolbox.extension.isEmailValid
import com.garlato.navitia.sdk.engine.toolbox.io.Result

open class BaseAuthenticateHofund(
        protected val hofundAccountSource: HofundAccountSource
) : AuthenticateWorkflow {
    /**
     * Validation collects every error before returning, so a blank username with an empty password
     * gives [EMPTY_EMAIL, EMPTY_PASSWORD] in one failure. The email format is checked only when
     * the username is not blank, so EMPTY_EMAIL and INVALID_EMAIL never appear together.
     */
    override suspend fun execute(params: Authenticate.Params): Result<Void> {
        with(params) {
            val errorList = mutableListOf<ParamError>()

            if (username.isEmpty() || username.isBlank()) {
                errorList.add(ParamError.EMPTY_EMAIL)
            } else {
                if (!username.isEmailValid()) {
                    errorList.add(ParamError.INVALID_EMAIL)
                }
            }
            // Only emptiness is checked here, so a password of "  " passes and is sent to `login`.
            if (password.isEmpty()) errorList.add(ParamError.EMPTY_PASSWORD)

            if (errorList.isNotEmpty()) {
                return buildFailure(returnCode = ReturnCode.HOFUND_AUTHENTICATE, errors = errorList)
            }

            hofundAccountSource.login(username, password).apply {
                when {
                    // A failed login clears the stored session keys before returning the source's
                    // failure unchanged.
                    hasFailed() -> {
                        cleanPreferences()
                        return buildFailure(failure())
                    }
                    else -> {
                        val token = get()

                        // `id` and the four token fields are required. The first null one stops
                        // the method with a failure that names that field. Nothing is written to
                        // preferences until every check has passed.
                        val id = token.id ?: return handleElvisCheck("id")
                        // The customer id is optional. A missing attribute map or a null
                        // "id_customer" entry is stored as an empty string.
                        val customerId = token.attributes?.get("id_customer") as String? ?: ""

                        val accessToken = token.token?.accessToken ?: return handleElvisCheck("accessToken")
                        val refreshToken = token.token?.refreshToken ?: return handleElvisCheck("refreshToken")
                        val tokenType = token.token?.tokenType ?: return handleElvisCheck("tokenType")
                        val idToken = token.token?.idToken ?: return handleElvisCheck("idToken")

                        hofundAccountSource.prefs.apply {
                            putString("hofundUsername", username, true)
                            putString("hofundPassword", password, true)
                            putObject("hofundUser", token)
                            putString("hofundId", id, true)
                            putString("hofundCustomerId", customerId, true)
                            putString("hofundAccessToken", accessToken, true)
                            putString("hofundRefreshToken", refreshToken, true)
                            putString("hofundTokenType", tokenType, true)
                            putString("hofundIdToken", idToken, true)
                        }

                        return Result.success()
                    }
                }
            }
        }
    }

    /**
     * Removes only the session keys. The username, password and customer id written on success are
     * left in preferences.
     */
    private fun cleanPreferences() {
        hofundAccountSource.prefs.apply {
            remove("hofundId")
            remove("hofundUser")
            remove("hofundAccessToken")
            remove("hofundRefreshToken")
            remove("hofundTokenType")
            remove("hofundIdToken")
        }
    }

    /**
     * Builds a failure under HOFUND_AUTHENTICATE that names the missing field, and passes
     * `cleanPreferences` as the block to run with it.
     */
    private fun handleElvisCheck(varName: String): Result<Void> {
        return buildFailureOnElvisCheck(varName, ReturnCode.HOFUND_AUTHENTICATE) {
            cleanPreferences()
        }
    }
}
