/*
 * Top-level proximity options, holding the map filter list and the map layer list, both empty by
 * default.
 */
package com.calberio.repository.aroundme.v2.model

data class AroundMeProximityOptionsDTO(
    val mapFilters: List<AroundMeProximityMapFilterDTO> = emptyList(),
    val mapLayers: List<AroundMeProximityMapLayerDTO> = emptyList()
)
