/*
 * Contract for signing in with Authenticate params, suspending and reporting success or failure as
 * Result<Void>.
 */
package com.garlato.navitia.sdk.data.partners.business.account.workflow

import com.garlato.navitia.sdk.data.partners.business.account.interactor.Authenticate
import com.garlato.navitia.sdk.engine.toolbox.io.Result

interface AuthenticateWorkflow {

    suspend fun execute(params: Authenticate.Params): Result<Void>
}
