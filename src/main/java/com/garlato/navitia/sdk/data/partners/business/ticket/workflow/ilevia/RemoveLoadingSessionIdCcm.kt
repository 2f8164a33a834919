package com.garlato.navitia.sdk.data.partners.business.ticket.workflow.ilevia

import com.garlato.navitia.sdk.data.partners.business.ticket.source.ccm.CcmTicketSource
import com.garlato.navitia.sdk.data.partners.business.ticket.workflow.base.ccm.BaseRemoveLoadingSessionIdCcm
import com.garlato.navitia.sdk.engine.toolbox.preference.Preferences

/** @see BaseRemoveLoadingSessionIdCcm */
class RemoveLoadingSessionIdCcm(
    ccmTicketSource: CcmTicketSource,
    partnersPrefs: Preferences.Wrap
) : BaseRemoveLoadingSessionIdCcm(ccmTicketSource, partnersPrefs)
