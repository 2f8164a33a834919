/*
 * Registers a new Hofund account. It checks the names, email and password locally, then forwards
 * them to the account source's `create`. Validation errors are gathered into one failure. A source
 * failure is passed through as is. This workflow writes no preferences.
 */
package com.garlato.navitia.sdk.data.partners.business.account.workflow.base.hofund

import com.garlato.navitia.sdk.data.partners.business.account.interactor.CreateAccount
import com.garlato.navitia.sdk.data.partners.business.account.source.hofund.HofundAccountSource
import com.garlato.navitia.sdk.data.partners.business.account.workflow.CreateAccountWorkflow
import com.garlato.navitia.sdk.data.partners.core.ParamError
import com.garlato.navitia.sdk.data.partners.core.ReturnCode
import com.garlato.navitia.sdk.data.partners.core.buildFailure
import com.garlato.navitia.sdk.engine.toolbox.extension.isEmailValid
import com.garlato.navitia.sdk.engine.toolbox.io.Result

open class BaseCreateAccountHofund(
        protected val hofundAccountSource: HofundAccountSource
) : CreateAccountWorkflow {
    override suspend fun execute(params: CreateAccount.Params): Result<Void> {
        with(params) {
            // These casts require `firstname`, `lastname`, `email`, `password` and `attributes` to
            // be set and of these types. The locals are used only for validation, except for
            // `mutableAttributes`.
            val firstName = firstname as String
            val lastName = lastname as String
            val emailAddress = email as String
            val userPassword = password as String
            val mutableAttributes = attributes as MutableMap<String, Any>

            val errorList = mutableListOf<ParamError>()

            // Every field uses `isBlank`, so whitespace-only values count as empty. Example:
            // firstname "  " and email "a" give [EMPTY_FIRSTNAME, INVALID_EMAIL].
            if (firstName.isBlank()) errorList.add(ParamError.EMPTY_FIRSTNAME)
            if (lastName.isBlank()) errorList.add(ParamError.EMPTY_LASTNAME)
            if (emailAddress.isBlank()) {
                errorList.add(ParamError.EMPTY_EMAIL)
            } else {
                if (!emailAddress.isEmailValid()) {
                    errorList.add(ParamError.INVALID_EMAIL)
                }
            }
            if (userPassword.isBlank()) errorList.add(ParamError.EMPTY_PASSWORD)

            if (errorList.isNotEmpty()) {
                return buildFailure(returnCode = ReturnCode.HOFUND_CREATE, errors = errorList)
            }

            // The original param values are sent here, not the cast locals. The attributes are
            // passed as the mutable map.
            hofundAccountSource.create(
                    firstname = firstname,
                    lastname = lastname,
                    email = email,
                    password = password,
                    attributes = mutableAttributes
            ).apply {
                if (hasFailed()) return buildFailure(failure())
            }

            return Result.success()
        }
    }
}
