/*
 * Suspending sign-out that takes no params and reports success or failure as Result<Void>.
 */
package com.garlato.navitia.sdk.data.partners.business.account.workflow

import com.garlato.navitia.sdk.engine.toolbox.io.Result

interface LogoutWorkflow {

    suspend fun execute(): Result<Void>
}
