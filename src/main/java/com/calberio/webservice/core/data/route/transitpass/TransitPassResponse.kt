/*
 * Recursive pass group: transitPassesClustering nests further groups and transitPasses holds leaf
 * items, and toTransitPassSet requires name and level.
 */
package com.calberio.webservice.core.data.route.transitpass

data class TransitPassResponse(
    val name: String? = null,
    val informationLink: String? = null,
    val level: Int? = null,
    val display: Boolean? = false,
    val transitPassesClustering: List<TransitPassResponse> = emptyList(),
    val transitPasses: List<TransitPassItemResponse> = emptyList()
)
