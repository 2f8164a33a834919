package com.garlato.navitia.sdk.data.partners.business.ticket.workflow.ilevia

import com.garlato.navitia.sdk.data.partners.business.ticket.source.ccm.CcmTicketSource
import com.garlato.navitia.sdk.data.partners.business.ticket.workflow.base.ccm.BaseGetCardInformationCcm

/** @see BaseGetCardInformationCcm */
class GetCardInformationCcm(ccmTicketSource: CcmTicketSource) : BaseGetCardInformationCcm(ccmTicketSource)
