/*
 * Contract for changing a password from UpdatePassword params, suspending and reporting the
 * outcome via Result<Void>.
 */
package com.garlato.navitia.sdk.data.partners.business.account.workflow

import com.garlato.navitia.sdk.data.partners.business.account.interactor.UpdatePassword
import com.garlato.navitia.sdk.engine.toolbox.io.Result

interface UpdatePasswordWorkflow {

    suspend fun execute(params: UpdatePassword.Params): Result<Void>
}
