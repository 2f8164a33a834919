/*
 * Starts a Hofund password reset for an email address. The address is checked locally first, then
 * passed to the account source's `forgotPassword`, and that call's failure is returned unchanged.
 */
package com.garlato.navitia.sdk.data.partners.business.account.workflow.base.hofund

import com.garlato.navitia.sdk.data.partners.business.account.interactor.ResetPassword
import com.garlato.navitia.sdk.data.partners.business.account.source.hofund.HofundAccountSource
import com.garlato.navitia.sdk.data.partners.business.account.workflow.ResetPasswordWorkflow
import com.garlato.navitia.sdk.data.partners.core.ParamError
import com.garlato.navitia.sdk.data.partners.core.ReturnCode
import com.garlato.navitia.sdk.data.partners.core.buildFailure
import com.garlato.navitia.sdk.engine.toolbox.extension.isEmailValid
import com.garlato.navitia.sdk.engine.toolbox.io.Result

open class BaseResetPasswordHofund(
        protected val hofundAccountSource: HofundAccountSource
) : ResetPasswordWorkflow {
    override suspend fun execute(params: ResetPassword.Params): Result<Void> {
        with(params) {
            val errorList = mutableListOf<ParamError>()

            // A blank email gives only EMPTY_EMAIL. The format check runs only for non-blank
            // input, so "abc" gives only INVALID_EMAIL.
            if (email.isBlank()) {
                errorList.add(ParamError.EMPTY_EMAIL)
            } else {
                if (!email.isEmailValid()) {
                    errorList.add(ParamError.INVALID_EMAIL)
                }
            }

            if (errorList.isNotEmpty()) {
                return buildFailure(returnCode = ReturnCode.HOFUND_RESET_PASSWORD, errors = errorList)
            }

            hofundAccountSource.forgotPassword(email).apply {
                if (hasFailed()) return buildFailure(failure())
            }

            // A success result carries no data. It means only that the source call did not fail.
            return Result.success()
        }
    }
}
