/*
 * Declares the suspending step run before profile creation; its PrepareProfile result carries the
 * ID and residence requirement flags and the list of cities.
 */
package com.garlato.navitia.sdk.data.partners.business.ticket.workflow

import com.garlato.navitia.sdk.data.partners.business.ticket.PrepareProfile
import com.garlato.navitia.sdk.data.partners.business.ticket.interactor.PrepareProfileCreation
import com.garlato.navitia.sdk.engine.toolbox.io.Result

interface PrepareProfileCreationWorkflow {

    suspend fun execute(params: PrepareProfileCreation.Params): Result<PrepareProfile>
}
