/*
 * Pairs the public transport and MSP pass trees; toTransitPasses maps whichever is present.
 */
package com.calberio.webservice.core.data.route.transitpass

data class TransitPassListResponse(
    val publicTransportPass: TransitPassResponse? = null,
    val mspPass: TransitPassResponse? = null
)
