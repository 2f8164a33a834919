package com.garlato.navitia.sdk.data.partners.business.ticket.workflow.ilevia

import com.garlato.navitia.sdk.data.partners.business.ticket.source.ccm.CcmTicketSource
import com.garlato.navitia.sdk.data.partners.business.ticket.workflow.base.ccm.BaseCreateProfileCcm

/** @see BaseCreateProfileCcm */
class CreateProfileCcm(ccmTicketSource: CcmTicketSource) : BaseCreateProfileCcm(ccmTicketSource)
