package com.garlato.navitia.sdk.data.partners.business.ticket.workflow.ilevia

import com.garlato.navitia.sdk.data.partners.business.ticket.source.ccm.CcmTicketSource
import com.garlato.navitia.sdk.data.partners.business.ticket.workflow.base.ccm.BasePrepareProfileCreationCcm

/** @see BasePrepareProfileCreationCcm */
class PrepareProfileCreationCcm(ccmTicketSource: CcmTicketSource) : BasePrepareProfileCreationCcm(ccmTicketSource)
