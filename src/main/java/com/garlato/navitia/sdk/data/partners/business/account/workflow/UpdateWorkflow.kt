/*
 * Contract for updating account details from UpdateInfo params, suspending with a Result<Void>
 * outcome.
 */
package com.garlato.navitia.sdk.data.partners.business.account.workflow

import com.garlato.navitia.sdk.data.partners.business.account.interactor.UpdateInfo
import com.garlato.navitia.sdk.engine.toolbox.io.Result

interface UpdateWorkflow {

    suspend fun execute(params: UpdateInfo.Params): Result<Void>
}
