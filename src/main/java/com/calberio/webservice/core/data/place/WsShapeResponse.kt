/*
 * Describes one drawable shape with a type, geometry strings and optional fill, stroke and radius
 * styling, using its property names as keys.
 */
package com.calberio.webservice.core.data.place

data class WsShapeResponse(
    val type: String = "",
    val geometries: List<String> = listOf(),
    val fillColor: String? = null,
    val fillOpacity: String? = null,
    val radius: Double? = null,
    val strokeColor: String? = null,
    val strokeOpacity: String? = null,
    val strokeWeight: String? = null
)
