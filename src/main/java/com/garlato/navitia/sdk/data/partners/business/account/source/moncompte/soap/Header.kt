/*
 * Maps the "entete" SOAP header to and from XML with Simple XML. Every child element is optional,
 * and @Order fixes the order they are written in. The init block runs after the constructor has
 * assigned its parameters.
 */
package com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.soap

import com.garlato.navitia.sdk.data.partners.core.nowFormatted

import org.simpleframework.xml.Element
import org.simpleframework.xml.Order
import org.simpleframework.xml.Root

@Root(name = "entete")
@Order(elements = ["idTransaction", "numeroFlux", "siEmetteur", "casUsage", "ssaEmetteur","versionFlux", "dateOrigineFlux", "ssaRecepteur", "dateTraitementFlux", "typeFlux"])
data class Header @JvmOverloads constructor(
        @field:Element(name = "idTransaction", required = false)
        var transactionId: String? = null,
        @field:Element(name = "numeroFlux", required = false)
        var flowNumber: String? = null,
        @field:Element(name = "siEmetteur", required = false)
        var siSender: String? = null,
        @field:Element(name = "casUsage", required = false)
        var useCase: String? = null,
        @field:Element(name = "ssaEmetteur", required = false)
        var ssaSender: String? = null,
        @field:Element(name = "versionFlux", required = false)
        var flowVersion: String? = null,
        @field:Element(name = "dateOrigineFlux", required = false)
        var flowOriginDate: String? = null,
        @field:Element(name = "ssaRecepteur", required = false)
        var ssaReceiver: String? = null,
        @field:Element(name = "dateTraitementFlux", required = false)
        var flowProcessingDate: String? = null,
        @field:Element(name = "typeFlux", required = false)
        var flowType: String? = null
) {
    // Dates, receiver and flow type are always overwritten, whatever was passed in
    init {
        // nowFormatted is called only once, and origin date copies its result, so both dates
        // always carry the same timestamp on a new instance.
        flowProcessingDate = nowFormatted(true)
        flowOriginDate = flowProcessingDate
        ssaReceiver = "CRM"
        flowType = "QU"
    }
}
