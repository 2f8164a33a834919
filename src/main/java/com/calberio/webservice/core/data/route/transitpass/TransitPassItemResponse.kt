/*
 * One transit pass entry; toTransitPass requires id and treats a null activated as disabled.
 */
package com.calberio.webservice.core.data.route.transitpass

data class TransitPassItemResponse(
    val id: String? = null,
    val name: String? = null,
    val informationLink: String? = null,
    val operatorId: String? = null,
    val mode: String? = null,
    val activated: Boolean? = false
)
