package com.garlato.navitia.sdk.data.partners.business.ticket.workflow.ilevia

import com.garlato.navitia.sdk.data.partners.business.ticket.source.ccm.CcmTicketSource
import com.garlato.navitia.sdk.data.partners.business.ticket.workflow.base.ccm.BaseGetLoadingSessionIdCcm
import com.garlato.navitia.sdk.engine.toolbox.preference.Preferences

/** @see BaseGetLoadingSessionIdCcm */
class GetLoadingSessionIdCcm(
    ccmTicketSource: CcmTicketSource,
    partnersPrefs: Preferences.Wrap
) : BaseGetLoadingSessionIdCcm(ccmTicketSource, partnersPrefs)
