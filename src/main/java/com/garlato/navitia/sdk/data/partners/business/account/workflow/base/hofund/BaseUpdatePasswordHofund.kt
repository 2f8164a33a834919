/*
 * Changes the Hofund password in three stages and stops at the first refusal: the parameter
 * checks, then a check for a stored id and access token, then the call through
 * HofundAccountSource, whose failure is passed on unchanged.
 */
package com.garlato.navitia.sdk.data.partners.business.account.workflow.base.hofund

import com.garlato.navitia.sdk.data.partners.business.account.interactor.UpdatePassword
import com.garlato.navitia.sdk.data.partners.business.account.source.hofund.HofundAccountSource
import com.garlato.navitia.sdk.data.partners.business.account.workflow.UpdatePasswordWorkflow
import com.garlato.navitia.sdk.data.partners.core.ParamError
import com.garlato.navitia.sdk.data.partners.core.ReturnCode
import com.garlato.navitia.sdk.data.partners.core.buildFailure
import com.garlato.navitia.sdk.engine.toolbox.io.Result

/**
 * Hofund password change: both passwords are required; the stored user and tokens authorise the
 * change, and the user the server returns replaces the stored one.
 */
open class BaseUpdatePasswordHofund(protected val hofundAccountSource: HofundAccountSource) : UpdatePasswordWorkflow {

    override suspend fun execute(params: UpdatePassword.Params): Result<Void> {
        val errors = mutableListOf<ParamError>()
        // The checks test for empty, not blank, so a password of spaces passes. Both checks run
        // before returning, so two empty passwords give both errors in one failure.
        if (params.oldPassword.isEmpty()) errors.add(ParamError.EMPTY_OLD_PASSWORD)
        if (params.newPassword.isEmpty()) errors.add(ParamError.EMPTY_PASSWORD)
        if (errors.isNotEmpty()) {
            return buildFailure(ReturnCode.HOFUND_UPDATE_PASSWORD, errors = errors)
        }

        with(hofundAccountSource.prefs) {
            val id = getString("hofundId", true)
            val accessToken = getString("hofundAccessToken", true)
            // Blank counts as missing. The description tells which value is missing, e.g. "Id:
            // false, AccessToken: true" when only the token is absent.
            if (id.isNullOrBlank() || accessToken.isNullOrBlank()) {
                return buildFailure(ReturnCode.HOFUND_INVALID_TOKEN, description = "isEmpty -> Id: ${id.isNullOrBlank()}, AccessToken: ${accessToken.isNullOrBlank()}")
            }
            // The refresh token, token type and id token go through unchecked and may be null.
            val result = hofundAccountSource.updatePassword(
                id,
                params.oldPassword,
                params.newPassword,
                accessToken,
                getString("hofundRefreshToken", true),
                getString("hofundTokenType", true),
                getString("hofundIdToken", true)
            )
            if (result.hasFailed()) {
                return buildFailure(result.failure())
            }
            // This runs only after a successful call, and the returned user replaces the one
            // stored under hofundUser.
            putObject("hofundUser", result.get())
        }
        return Result.success()
    }
}
