/*
 * Flattens each Hermaas product's nested ticket data into a PurchasedTicket, keeping list order;
 * every nested step is null-safe, so any missing level leaves the matching fields null.
 */
package com.garlato.navitia.sdk.data.partners.business.book.mapper.hermaas

import com.garlato.navitia.sdk.data.partners.business.book.PurchasedTicket
import com.garlato.navitia.sdk.data.partners.business.book.source.hermaas.HermaasProduct

fun List<HermaasProduct>.toPurchasedTickets(): List<PurchasedTicket> {
    return map { product ->
        PurchasedTicket().apply {
            this.driverName = product.ticket?.data?.driverInfo?.name
            this.driverPhone = product.ticket?.data?.driverInfo?.phone
            // The ticket id comes from ticketId, while productId keeps the product's own id.
            this.id = product.ticketId
            // The supplier's numeric id, as text, takes precedence; the ticket data id is used
            // only when supplierData or its intId is null.
            this.reservationNumber = product.supplierData?.intId?.toString() ?: product.ticket?.data?.id
            this.image = product.ticket?.image
            this.status = product.ticket?.status
            this.productId = product.id
            this.transportModel = product.ticket?.data?.transportInfo?.model
            this.transportDescription = product.ticket?.data?.transportInfo?.description
            this.transportSeatNumber = product.ticket?.data?.transportInfo?.seatNumber
            this.transportWagonNumber = product.ticket?.data?.transportInfo?.wagonNumber
            this.transportClassType = product.ticket?.data?.transportInfo?.classType
            this.typeOffer = product.ticket?.data?.typeOffer
        }
    }
}
