package com.garlato.navitia.sdk.data.partners.business.ticket.workflow.ilevia

import com.garlato.navitia.sdk.data.partners.business.ticket.source.ccm.CcmTicketSource
import com.garlato.navitia.sdk.data.partners.business.ticket.workflow.base.ccm.BaseSetLoadingSessionIdCcm
import com.garlato.navitia.sdk.engine.toolbox.preference.Preferences

/** @see BaseSetLoadingSessionIdCcm */
class SetLoadingSessionIdCcm(
    ccmTicketSource: CcmTicketSource,
    partnersPrefs: Preferences.Wrap
) : BaseSetLoadingSessionIdCcm(ccmTicketSource, partnersPrefs)
