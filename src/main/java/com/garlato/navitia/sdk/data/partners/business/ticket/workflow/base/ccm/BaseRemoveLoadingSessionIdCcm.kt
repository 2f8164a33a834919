/*
 * Clears the stored loading session id by deleting the "loadingSessionId" entry from the wrapped
 * preferences, then reports success without calling the CCM ticket source.
 */
package com.garlato.navitia.sdk.data.partners.business.ticket.workflow.base.ccm

import com.garlato.navitia.sdk.data.partners.business.ticket.source.ccm.CcmTicketSource
import com.garlato.navitia.sdk.data.partners.business.ticket.workflow.RemoveLoadingSessionIdWorkflow
import com.garlato.navitia.sdk.engine.toolbox.io.Result
import com.garlato.navitia.sdk.engine.toolbox.preference.Preferences

/** Base implementation to remove the loading session id */
open class BaseRemoveLoadingSessionIdCcm(
    protected val ccmTicketSource: CcmTicketSource,
    protected val prefs: Preferences.Wrap
) : RemoveLoadingSessionIdWorkflow {
    /** @see RemoveLoadingSessionIdWorkflow.execute */
    override fun execute(): Result<Void> {
        // No outcome of remove is checked, so success is reported whether or not an id was stored.
        prefs.remove(LOADING_SESSION_ID)
        return Result.success()
    }

    /**
     * This key must match the one in BaseSetLoadingSessionIdCcm, or removal would miss the stored
     * id.
     */
    companion object {
        private const val LOADING_SESSION_ID = "loadingSessionId"
    }
}
