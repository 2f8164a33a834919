/*
 * Checks the e-mail of a reset-password request, then asks the MonCompte account source to reset
 * the password. Invalid input fails early with parameter errors, and a failure from the source is
 * passed back as a failed Result.
 */
package com.garlato.navitia.sdk.data.partners.business.account.workflow.base.moncompte

import com.garlato.navitia.sdk.data.partners.business.account.interactor.ResetPassword
import com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.MonCompteAccountSource
import com.garlato.navitia.sdk.data.partners.business.account.workflow.ResetPasswordWorkflow
import com.garlato.navitia.sdk.data.partners.core.ParamError
import com.garlato.navitia.sdk.data.partners.core.ReturnCode
import com.garlato.navitia.sdk.data.partners.core.buildFailure
import com.garlato.navitia.sdk.engine.toolbox.extension.isEmailValid
import com.garlato.navitia.sdk.engine.toolbox.io.Result

open class BaseResetPasswordMonCompte(
        protected val monCompteAccountSource: MonCompteAccountSource
) : ResetPasswordWorkflow {

    override suspend fun execute(params: ResetPassword.Params): Result<Void> {
        // A blank e-mail is reported as empty, otherwise its format is checked
        val email = params.email
        // At most one error is produced: "  " gives EMPTY_EMAIL without a format check, while
        // "abc" gives INVALID_EMAIL.
        val paramErrors = when {
            email.isBlank()       -> listOf(ParamError.EMPTY_EMAIL)
            !email.isEmailValid() -> listOf(ParamError.INVALID_EMAIL)
            else                  -> emptyList()
        }
        // Returning here means invalid input never reaches the source.
        if (paramErrors.isNotEmpty()) {
            return buildFailure(ReturnCode.MON_COMPTE_RESET_PASSWORD, errors = paramErrors)
        }
        // The returned value is a result object, and its hasFailed state picks the outcome.
        val resetPasswordFailure = monCompteAccountSource.resetPassword(params.email)

        return when {
            // The source's own failure is forwarded as is, not wrapped in the reset-password
            // return code.
            resetPasswordFailure.hasFailed() -> buildFailure(resetPasswordFailure.failure())
            else                             -> Result.success()
        }
    }
}
