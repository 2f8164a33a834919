/*
 * Declares a call that does not suspend and sets the loading session id from
 * SetLoadingSessionId.Params, returning a Result with no value.
 */
package com.garlato.navitia.sdk.data.partners.business.ticket.workflow

import com.garlato.navitia.sdk.data.partners.business.ticket.interactor.SetLoadingSessionId
import com.garlato.navitia.sdk.engine.toolbox.io.Result

interface SetLoadingSessionIdWorkflow {

    fun execute(params: SetLoadingSessionId.Params): Result<Void>
}
