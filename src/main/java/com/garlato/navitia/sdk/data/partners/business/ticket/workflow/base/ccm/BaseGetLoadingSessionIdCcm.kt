/*
 * Supplies the loading session id stored in preferences under the key loadingSessionId, without
 * calling the CCM ticket source.
 */
package com.garlato.navitia.sdk.data.partners.business.ticket.workflow.base.ccm

import com.garlato.navitia.sdk.data.partners.business.ticket.source.ccm.CcmTicketSource
import com.garlato.navitia.sdk.data.partners.business.ticket.workflow.GetLoadingSessionIdWorkflow
import com.garlato.navitia.sdk.engine.toolbox.preference.Preferences

open class BaseGetLoadingSessionIdCcm(
    protected val ccmTicketSource: CcmTicketSource,
    protected val prefs: Preferences.Wrap
) : GetLoadingSessionIdWorkflow {
    override fun value(): String {
        // A missing value yields an empty string, never null.
        return prefs.getString("loadingSessionId") ?: ""
    }
}
