package com.calberio.model.core.data.zone

import com.calberio.maps.model.LatLng

/**
 *  @property type : circle, polyline or polygon
 *  @property geometries is the encoded geometry of the lines surrounding the shape
 *  @property fillColor : hex-representation
 *  @property strokeColor hex-representation
 */
data class Shape (
    val type: Type,
    val geometries: List<String>,
    val fillColor: String?,
    val fillOpacity: String?,
    val strokeColor: String?,
    val strokeOpacity: String?,
    val strokeWeight: String?,
    val radius: Double?
) {
    enum class Type {
        Circle,
        Polyline,
        Polygon
    }

    /**
     * Each encoded string in geometries decodes to its own point list, so the result keeps the
     * same order and size; an empty geometries list gives an empty result.
     */
    fun decodeGeometries(decoder: (String) -> List<LatLng>): List<List<LatLng>> = geometries.map { decoder(it) }
}
