/*
 * Contract for creating an account from CreateAccount params, suspending and reporting only
 * success or failure through Result<Void>.
 */
package com.garlato.navitia.sdk.data.partners.business.account.workflow

import com.garlato.navitia.sdk.data.partners.business.account.interactor.CreateAccount
import com.garlato.navitia.sdk.engine.toolbox.io.Result

interface CreateAccountWorkflow {

    suspend fun execute(params: CreateAccount.Params): Result<Void>
}
