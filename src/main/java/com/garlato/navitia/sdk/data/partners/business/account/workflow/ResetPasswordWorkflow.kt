/*
 * Contract for a password reset from ResetPassword params, suspending and reporting the outcome
 * through Result<Void>.
 */
package com.garlato.navitia.sdk.data.partners.business.account.workflow

import com.garlato.navitia.sdk.data.partners.business.account.interactor.ResetPassword
import com.garlato.navitia.sdk.engine.toolbox.io.Result

interface ResetPasswordWorkflow {

    suspend fun execute(params: ResetPassword.Params): Result<Void>
}
