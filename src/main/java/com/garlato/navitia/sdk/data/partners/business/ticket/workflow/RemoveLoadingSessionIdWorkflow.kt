/*
 * Declares the removal of the loading session id, which does not suspend and returns Result<Void>.
 */
package com.garlato.navitia.sdk.data.partners.business.ticket.workflow

import com.garlato.navitia.sdk.engine.toolbox.io.Result

interface RemoveLoadingSessionIdWorkflow {

    fun execute(): Result<Void>
}
