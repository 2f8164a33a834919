/*
 * Copies the CCM version, the release date and the SE library, NFC agent and service details one
 * to one into CardInformation, converting no value.
 */
package com.garlato.navitia.sdk.data.partners.business.ticket.mapper.ccm

import com.garlato.navitia.sdk.data.partners.business.ticket.CardInformation
import com.garlato.navitia.sdk.data.partners.core.base.ccm.CcmCardInformation

fun CcmCardInformation.toCardInformation() =
    CardInformation(
        version = this.ccmVersion,
        releaseDate = this.ccmDateRelease,
        seLibVersion = this.seLibVersion,
        seNfcAgentVersion = this.seNfcAgentVersion,
        seServicesInfos = this.seServicesInfos
    )
