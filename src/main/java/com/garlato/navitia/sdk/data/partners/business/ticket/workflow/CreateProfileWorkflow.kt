/*
 * Declares a suspending step that creates a profile from CreateProfile.Params and returns a
 * Boolean inside a Result.
 */
package com.garlato.navitia.sdk.data.partners.business.ticket.workflow

import com.garlato.navitia.sdk.data.partners.business.ticket.interactor.CreateProfile
import com.garlato.navitia.sdk.engine.toolbox.io.Result

interface CreateProfileWorkflow {

    suspend fun execute(params: CreateProfile.Params): Result<Boolean>
}
