package com.garlato.navitia.sdk.data.partners.business.ticket.workflow.ilevia

import com.garlato.navitia.sdk.data.partners.business.ticket.source.ccm.CcmTicketSource
import com.garlato.navitia.sdk.data.partners.business.ticket.workflow.base.ccm.BaseUploadProductIntoSeCcm

/** @see BaseUploadProductIntoSeCcm  */
class UploadProductIntoSeCcm(ccmTicketSource: CcmTicketSource) : BaseUploadProductIntoSeCcm(ccmTicketSource)
